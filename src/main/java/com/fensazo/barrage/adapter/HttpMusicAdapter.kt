/*
 * Binds each ResourceBean's name to a row and marks the row whose position equals selectposition.
 * A tap runs the handler set in init. It updates selectposition, stores it under
 * BACKGROUNDHTTP_MUSIC_POSITION, redraws the list and plays the file, and only then calls the
 * listener.
 */
package com.fensazo.barrage.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.barrage.R
import com.fensazo.barrage.bean.ResourceBean
import com.fensazo.barrage.utils.AppConfig
import com.fensazo.barrage.utils.MusicPlayer

/**
 * The stored online music by name. A tap marks one, saves its index (initmusic plays it on the
 * next resume), plays it and tells the listener.
 */
class HttpMusicAdapter(
    layoutResId: Int,
    data: MutableList<ResourceBean>,
    selectposition: Int,
    private val mcontext: Context,
    private val listener: EventListener
) : BaseQuickAdapter<ResourceBean, BaseViewHolder>(layoutResId, data) {
    private var selectposition: Int = selectposition

    abstract class EventListener {
        abstract fun OnClickListener(path: String)
    }

    init {
        setOnItemClickListener { _, _, position ->
            val path = getItem(position).local_url ?: return@setOnItemClickListener
            // Reached only for a row that has a file; a null local_url returns before anything is
            // selected, saved or played.
            this.selectposition = position
            SpUtils.getInstance().putInt(AppConfig.BACKGROUNDHTTP_MUSIC_POSITION, position)
            // Every row is rebound, so convert drops the old mark and sets the new one.
            notifyDataSetChanged()
            MusicPlayer.get().play(path, mcontext)
            listener.OnClickListener(path)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ResourceBean) {
        helper.setText(R.id.tv_name, item.resource_name)
        helper.itemView.isSelected = helper.layoutPosition == selectposition
    }
}
