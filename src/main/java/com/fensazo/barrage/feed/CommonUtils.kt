package com.fensazo.barrage.feed

import android.graphics.Rect
import android.view.View

object CommonUtils {
    /**
     * How far the view must scroll up for its bottom to sit at the bottom of the visible frame,
     * 0 when it already does. For example, a bottom at 1900 over a frame ending at 1200 gives 700.
     */
    @JvmStatic
    fun getMainHeigth(view: View, visibleFrame: Rect): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val bottom = location[1] + view.height
        return if (bottom > visibleFrame.bottom) bottom - visibleFrame.bottom else 0
    }
}
