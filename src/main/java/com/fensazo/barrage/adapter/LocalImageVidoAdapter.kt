package com.fensazo.barrage.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fensazo.barrage.R
import com.fensazo.barrage.utils.GlideApp

/**
 * The saved local backgrounds (image or video paths) as thumbnails; the chosen one is marked.
 */
class LocalImageVidoAdapter(layoutResId: Int, data: MutableList<String>, selectposition: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    private var selectposition: Int = selectposition

    fun setSelectposition(position: Int) {
        selectposition = position
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // Glide decodes a video file's frame as its thumbnail.
        GlideApp.with(context)
            .load(item)
            .centerCrop()
            .into(helper.getView<ImageView>(R.id.iv_local))
        helper.setVisible(R.id.iv_select, helper.layoutPosition == selectposition)
    }
}
