/*
 * A non-cancelable edit dialog that shows a title and an edit box prefilled with the given text.
 * Confirm rejects empty input with a toast; otherwise it hides the keyboard if it looks open,
 * dismisses, then hands the text to MyConfirmListener. Cancel only dismisses. Any touch-down
 * outside the focused EditText hides the keyboard before normal dispatch. The layout comes from
 * dialog_board at 90% width, with no enter or exit animation.
 */
package com.fensazo.barrage.widget

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.fensazo.barrage.R

class BoardEditDialog : BaseDialog {
    /**
     * 接口回调
     */
     lateinit var listener: MyConfirmListener

    interface MyConfirmListener {
        fun CallBack(tex:String)
    }

    var mcontext:Activity
    var title:String
    var content:String
    /**
     * The constructor takes the listener, so the lateinit field is set before the click handlers
     * in init can use it.
     */
    constructor(context: Activity, title:String, listener: MyConfirmListener,message:String) : super(context) {
        this.listener = listener
        this.mcontext = context
        this.title = title
        this.content = message
    }
    override fun getContentViewId(): Int {
        return R.layout.dialog_board
    }
    var et:EditText? = null
    override fun init() {
        setCancelable(false)
        findViewById<TextView>(R.id.tv_tit).text=title
        et=findViewById<EditText>(R.id.et)
        et?.setText(content)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (Utils.isEmpty(et?.text.toString())){
                ToastUtils.showLongToast("内容不能为空")
                return@setOnClickListener
            }
            if (isSoftShowing()){
                hideKeyboard()
            }
            // Dismissing first means the listener runs only after the dialog is gone.
            dismiss()
            listener.CallBack(et?.text.toString())
        }
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun setWidthScale(): Float {
        return 0.9f
    }


    /**
     * 判断软键盘是否弹出
     */
    fun isSoftShowing(): Boolean {
        //获取当屏幕内容的高度
        val screenHeight = mcontext.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        mcontext.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame's bottom sits above two thirds of
        // the decor height. For example, with a 1800-pixel decor and a visible bottom of 1000,
        // 1000 is below 1200, so the result is true.
        return screenHeight * 2 / 3 > rect.bottom
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val imm =
            mcontext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The edit box is in the dialog's window, so that window's token is the one to hide.
        imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            val v = currentFocus
            // Only touch-down events are checked, and every event is still passed to super so that
            // views receive it.
            if (v != null && isShouldHideKeyboard(v, ev)) {//判断用户点击屏幕的点是否有效
                //隐藏输入法
                val token = v.windowToken
                hideKeyboard(token)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {//判断得到焦点的View是否为EditText
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            //点击EditText的事件，忽略它
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    //隐藏软键盘
    fun hideKeyboard(token: IBinder) {
        // This overload uses the dialog's own context, while the no-argument hideKeyboard uses the
        // activity.
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
