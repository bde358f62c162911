/*
 * Reports every touch event as handled by returning true, whatever its kind.
 */
package com.fensazo.barrage

import android.view.MotionEvent
import android.view.View

internal class ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
