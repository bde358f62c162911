/*
 * Shows a full-width bottom popup from the ppw_pay_type data-binding layout for choosing how to
 * pay for the id gid. The layout calls an EventListener set in setPopWindow. alipay passes c_gid
 * and the context to GetData.ToPay, wxpay only shows a toast and cancel dismisses. The instance
 * registers with EventBus on construction and dismisses itself when a MessageZF arrives.
 */
package com.fensazo.barrage.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.R
import com.fensazo.barrage.bean.MessageZF
import com.fensazo.barrage.databinding.PpwPayTypeBinding
import com.fensazo.barrage.utils.GetData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * context must be non-null and an Activity: init applies !! to it and the pay calls cast mcontext
 * to Activity.
 */
class BoardPayPopupWindow(context: Context?,gid: Int):PopupWindow(context) {

    var bind: PpwPayTypeBinding?=null;
    var c_gid:Int=gid;
    var mcontext:Context
    init {
        //注册evenbus
        EventBus.getDefault().register(this)

        this.bind=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ppw_pay_type, null, false);
        setPopWindow()

        this.mcontext=context!!;
    }
    fun setPopWindow(){
        bind?.eventlistener=object : EventListener() {
            override fun alipay() {
                GetData.getInstance(mcontext).ToPay(c_gid, mcontext as Activity?);
            }

            override fun wxpay() {
                ToastUtils.showLongToast("待开通");
            }

            override fun cancel() {
                 dismiss();
            }


        }
        contentView= bind?.root;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        isFocusable=true;
        animationStyle=R.style.boardpopwindow_anim_style;
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Consumes all touches; a release above pop_layout's top dismisses, as in the more-info
        // popup.
        bind?.root?.setOnTouchListener { v, event ->
            val top = bind?.root?.findViewById<LinearLayout>(R.id.pop_layout)?.top;
            val y = event?.y?.toInt()
            if (event != null) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y!! < top!!) {
                        dismiss();
                    }
                }
            }
            true
        }
setOnDismissListener { }


    }

    /**
     * Pays with the gid argument, not c_gid.
     */
    fun PayWx(gid:Int){
        GetData.getInstance(mcontext).WX_ZF(gid,mcontext as Activity?);
    }

    abstract class EventListener{
        abstract fun alipay();
        abstract fun wxpay();
        abstract fun cancel();
    }


    /**
     * MAIN delivery runs dismiss on the UI thread whatever thread posted the message; result 111
     * and every other value both close the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageZF) {
        if (message.result==111){
            //成功
            dismiss();
        }else{
//            错误取消
            dismiss();
        }

    }

    interface MyOnDismissListener {
        fun onDismiss(tex: String)
    }




}
