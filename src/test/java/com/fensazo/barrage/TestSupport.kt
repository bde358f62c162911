package com.fensazo.barrage

import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** MainActivity as the launcher starts it: onCreate, onStart, onResume, shown. */
fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Runs what the main looper holds, as the device would before the next tap. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A user's tap on the view, then what it posted. */
fun tap(view: View) {
    view.performClick()
    idle()
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun sp(): SpUtils = SpUtils.getInstance()

fun latestPopup(): PopupWindow =
    shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
