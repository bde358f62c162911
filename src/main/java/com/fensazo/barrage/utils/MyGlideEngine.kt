/*
 * Adapts Glide to Matisse's ImageEngine. loadImage has Glide decode the uri at resizeX by resizeY
 * pixels and scale it into the ImageView with fitCenter.
 */
package com.fensazo.barrage.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse's image loading through Glide.
 */
class MyGlideEngine : ImageEngine {
    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .load(uri)
            .apply(RequestOptions().override(resizeX, resizeY).fitCenter())
            .into(imageView)
    }
}
