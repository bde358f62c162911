package com.fensazo.barrage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fensazo.barrage.R

class BoardPopupAdapter(layoutResId: Int, data: MutableList<String>?, current: String) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * Index of the selected template; 1001 means none. The row holding the current marquee text
     * starts selected.
     */
    var position = (data?.indexOf(current) ?: -1).let { if (it < 0) 1001 else it }

    /**
     * The selected template's text, "" when none is selected.
     */
    var position_str = if (position == 1001) "" else current

    override fun convert(helper: BaseViewHolder, item: String) {
        val selected = helper.layoutPosition == position
        helper.setText(R.id.tv_board_text, item)
        // Selecting the row also selects its children, so the text takes its selected colour.
        helper.itemView.isSelected = selected
        helper.setVisible(R.id.iv_board_select, selected)
    }
}
