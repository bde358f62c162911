/*
 * Binds colour-scheme items to rows: each row shows "Aa" in the item's text colour on its
 * background colour, and the row whose position is saved in SpUtils gets a check mark.
 */
package com.fensazo.barrage.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.barrage.R
import com.fensazo.barrage.bean.BlendentBean
import com.fensazo.barrage.utils.AppConfig

class BlendentAdapter(layoutResId: Int, data: List<BlendentBean>?) :
    BaseQuickAdapter<BlendentBean, BaseViewHolder>(layoutResId, data as MutableList<BlendentBean>?) {




    override fun convert(helper: BaseViewHolder, item: BlendentBean) {
        (helper.getView<TextView>(R.id.tv_color).getBackground() as GradientDrawable).setColor(Color.parseColor(item.c_backgroundcolor))
        helper.getView<TextView>(R.id.tv_color).setTextColor(Color.parseColor(item.c_textcolor))
        helper.getView<TextView>(R.id.tv_color).setText("Aa")
        // 99 is the fallback when nothing is saved, and then no row is marked; with 2 saved, only
        // the row at position 2 shows iv_select.
        if (SpUtils.getInstance().getInt(AppConfig.BACKGROUND_TEXTCOLOR_POSITION, 99) == 99) {
            helper.setVisible(R.id.iv_select, false);
        } else {

            if (SpUtils.getInstance()
                    .getInt(AppConfig.BACKGROUND_TEXTCOLOR_POSITION, 99) == helper.getPosition()
            ) {
                helper.setVisible(R.id.iv_select, true);
            } else {
                helper.setVisible(R.id.iv_select, false);
            }
        }
    }




}
