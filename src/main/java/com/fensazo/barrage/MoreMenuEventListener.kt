/*
 * Reacts to the more-menu popup: a recording request opens a confirm dialog kept in dialog_lp and
 * closes the popup, and both callbacks recheck the activity's bottom panel status.
 */
package com.fensazo.barrage

import androidx.appcompat.app.AlertDialog

import com.fensazo.barrage.widget.BoardMorePopupWindow

internal class MoreMenuEventListener(private val activity: MainActivity) :
    BoardMorePopupWindow.EventListener() {
    override fun onRecording() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("点击确定,开始录制,\n点击屏幕,结束录制。")
        // Not cancelable, so back or outside touches leave it open and only its buttons close it.
        builder.setCancelable(false)

        builder.setNegativeButton("取消", CancelRecordingClickListener(activity))

        builder.setPositiveButton("确定", ConfirmRecordingClickListener(activity))
        activity.dialog_lp = builder.create()
        activity.dialog_lp?.show()
        activity.pop_board_more?.dismiss()
        activity.check_bottom_panel_status()
    }

    override fun onDismiss() {
        activity.check_bottom_panel_status()
    }

}
