/*
 * Whatever button index arrives in which, a click simply starts the activity's recording().
 */
package com.fensazo.barrage

import android.content.DialogInterface

internal class ConfirmSaveClickListener(private val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.recording()
    }
}
