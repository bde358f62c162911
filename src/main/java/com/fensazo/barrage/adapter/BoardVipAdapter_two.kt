/*
 * Lists VIP Gds offers with name and ¥ price, marks the row at index position as selected, and
 * shows a sale label only on row 1.
 */
package com.fensazo.barrage.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.fensazo.barrage.R

class BoardVipAdapter_two(layoutResId: Int, data: List<Gds>?) :
    BaseQuickAdapter<Gds, BaseViewHolder>(layoutResId, data as MutableList<Gds>?) {
    /**
     * Selected row index, starting at 1. This class never changes it, so a new selection needs it
     * set and rows rebound.
     */
    var position = 1
    override fun convert(helper: BaseViewHolder, item: Gds) {
        // Only the row at position 1 shows tv_vip_sale; other rows hide it with GONE so it takes
        // no space.
        if (helper.getPosition() == 1) {
            helper.getView<TextView>(R.id.tv_vip_sale).setText("(超值优惠)");
            helper.getView<TextView>(R.id.tv_vip_sale).setVisibility(View.VISIBLE);
        } else {

            helper.getView<TextView>(R.id.tv_vip_sale).setVisibility(View.GONE);
        }

        if (position == helper.getPosition()) {
            helper.getView<ImageView>(R.id.iv_vip_select).setSelected(true);
        } else {
            helper.getView<ImageView>(R.id.iv_vip_select).setSelected(false);
        }
        helper.setText(R.id.tv_vip_title, item.name);
        helper.setText(R.id.tv_vip_price, "¥" + item.price);
    }

}
