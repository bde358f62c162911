package com.fensazo.barrage.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.barrage.R
import com.fensazo.barrage.utils.AppConfig

/**
 * The colour swatches. The chosen one is marked unless a colour pair is chosen
 * (BACKGROUND_TEXTCOLOR_POSITION other than 99).
 */
open class TextColorAdapter(layoutResId: Int, data: List<String>?, selectposition: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data as MutableList<String>?) {
    private var selectposition: Int = selectposition

    fun setSelectposition(position: Int) {
        selectposition = position
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // mutate() keeps the swatches from sharing one fill colour.
        (helper.getView<TextView>(R.id.tv_color).getBackground().mutate() as GradientDrawable).setColor(Color.parseColor(item))
        helper.setVisible(
            R.id.iv_select,
            SpUtils.getInstance().getInt(AppConfig.BACKGROUND_TEXTCOLOR_POSITION, 99) == 99 && helper.layoutPosition == selectposition
        )
    }
}
