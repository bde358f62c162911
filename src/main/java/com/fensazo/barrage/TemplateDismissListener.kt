/*
 * Bridges popup callbacks to MainActivity: dismissal text goes to the marquee view, and openVip
 * passes the constructor's view to showVip.
 */
package com.fensazo.barrage

import android.view.View

import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.fensazo.barrage.widget.BoardPopupWindow
import com.fensazo.barrage.widget.MyTextView

internal class TemplateDismissListener(private val activity: MainActivity, private val v: View?) :
    BoardPopupWindow.MyOnDismissListener {
    override fun onDismiss(tex: String, flag: Boolean) {
        // flag is unused; text that Utils.isEmpty rejects leaves the marquee unchanged.
        if (!Utils.isEmpty(tex)) {
            activity.findViewById<MyTextView>(R.id.tv_marquee_text).setText(tex)
        }
    }

    override fun openVip() {
        activity.showVip(v)

    }


}
