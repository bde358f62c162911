/*
 * Dialog click handler that dismisses the activity's dialog_lp when non-null and then runs
 * check_bottom_panel_status.
 */
package com.fensazo.barrage

import android.content.DialogInterface

internal class CancelSaveMenuClickListener(private val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.dialog_lp?.dismiss()
        activity.check_bottom_panel_status()
    }
}
