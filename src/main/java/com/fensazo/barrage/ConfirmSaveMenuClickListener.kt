/*
 * Ignores the dialog and button index and hands the click to the activity's recording().
 */
package com.fensazo.barrage

import android.content.DialogInterface

internal class ConfirmSaveMenuClickListener(private val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.recording()
    }
}
