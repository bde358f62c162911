/*
 * Forwards to Glide.with unchanged, so request lifecycle follows whatever context is passed.
 */
package com.fensazo.barrage.utils

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide: GlideApp.with(context).load(...).
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager {
        return Glide.with(context)
    }
}
