/*
 * As a class, it needs an instance, and each call reads the context's display metrics afresh.
 */
package com.fensazo.barrage.utils

import android.content.Context

/**
 * The screen's size in pixels.
 */
class ScreenUtils {
    fun getWhidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getHeigth(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
