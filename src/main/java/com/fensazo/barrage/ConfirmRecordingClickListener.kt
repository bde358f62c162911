/*
 * Dialog click handler that ignores which button was pressed and calls the activity's recording().
 */
package com.fensazo.barrage

import android.content.DialogInterface

internal class ConfirmRecordingClickListener(private val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.recording()
    }
}
