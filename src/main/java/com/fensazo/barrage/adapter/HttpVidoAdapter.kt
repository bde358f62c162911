/*
 * Binds each ResourceBean's name to a row and marks the row at selectposition. The init tap
 * handler updates that index, stores it under BACKGROUNDHTTP_VIDEO_POSITION, rebinds every row and
 * gives the file path to the listener. Nothing in this class plays the video.
 */
package com.fensazo.barrage.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.barrage.R
import com.fensazo.barrage.bean.ResourceBean
import com.fensazo.barrage.utils.AppConfig

/**
 * The stored online videos by name. A tap marks one, saves its index and hands its file to the
 * listener.
 */
class HttpVidoAdapter(
    layoutResId: Int,
    data: MutableList<ResourceBean>,
    selectposition: Int,
    mcontext: Context,
    private val listener: EventListener
) : BaseQuickAdapter<ResourceBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Set from the constructor and afterwards only by taps; an index outside the list marks no
     * row.
     */
    private var selectposition: Int = selectposition

    abstract class EventListener {
        abstract fun OnClickListener(path: String)
    }

    init {
        setOnItemClickListener { _, _, position ->
            val path = getItem(position).local_url ?: return@setOnItemClickListener
            this.selectposition = position
            SpUtils.getInstance().putInt(AppConfig.BACKGROUNDHTTP_VIDEO_POSITION, position)
            notifyDataSetChanged()
            listener.OnClickListener(path)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ResourceBean) {
        helper.setText(R.id.tv_name, item.resource_name)
        helper.itemView.isSelected = helper.layoutPosition == selectposition
    }
}
