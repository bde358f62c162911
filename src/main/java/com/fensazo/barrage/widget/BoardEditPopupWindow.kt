/*
 * Builds a bottom popup from the ppw_board_edit layout through data binding, and the binding wires
 * its rows to the caller's EventListener. The constructor must inflate the binding before
 * setPopWindow runs, because setPopWindow takes bind's root as the content view and attaches the
 * touch handler to it. The window spans the full width, wraps its height, takes focus and uses a
 * transparent background. Releasing a touch above the pop_layout block closes it.
 */
package com.fensazo.barrage.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.fensazo.barrage.R
import com.fensazo.barrage.databinding.PpwBoardEditBinding

class BoardEditPopupWindow(context: Context?, listener: EventListener) : PopupWindow(context) {

    /**
     * This is null only until init inflates it. Both setPopWindow and the touch handler read it
     * through safe calls.
     */
    var bind: PpwBoardEditBinding? = null

    init {
        this.bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ppw_board_edit, null, false)
        // The binding hands the send, edit, delete and cancel rows to the listener.
        bind?.eventlistener = listener
        // This call has to come after the inflate. If it ran first, bind would still be null, so
        // the window would get no content view and no touch handler.
        setPopWindow()
    }

    fun setPopWindow() {
        contentView = bind?.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.boardpopwindow_anim_style
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // An ACTION_UP above the top of pop_layout dismisses the window. All touches on the root
        // are consumed.
        bind?.root?.setOnTouchListener { v, event ->
            val top = bind?.root?.findViewById<LinearLayout>(R.id.pop_layout)?.top
            // The event's y is measured against the root, the same frame as pop_layout's top. For
            // example, with a top of 600, a release at y 200 dismisses the window and a release at
            // 700 does not.
            val y = event?.y?.toInt()
            if (event != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (y!! < top!!) {
                        dismiss()
                    }
                }
            }
            // Returning true consumes every touch the root receives, including presses and moves
            // that never dismiss.
            true
        }
    }

    /**
     * This is an abstract class, so callers write object : EventListener() with a constructor
     * call, and they must override all four methods.
     */
    abstract class EventListener {
        abstract fun clickSend()
        abstract fun clickEdit()
        abstract fun clickDelete()
        abstract fun clickCancel()
    }
}
