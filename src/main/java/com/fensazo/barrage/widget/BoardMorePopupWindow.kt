/*
 * Builds a full-width bottom popup from the ppw_more_info data-binding layout that offers account,
 * feedback, policy, customer-contact and recording actions. The layout reaches the inner
 * MyEventListener object through the eventlistener binding variable. Recording taps and dismissal
 * are passed out to the host's EventListener. Login state comes from the SpUtils keys islogin and
 * phone_number. updateView redraws the account row from them, once during construction and again
 * after the cancel-account row logs out.
 */
package com.fensazo.barrage.widget

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.fensazo.barrage.MainActivity
import com.fensazo.barrage.R
import com.fensazo.barrage.databinding.PpwMoreInfoBinding
import com.fensazo.barrage.feed.FeedbackListActivity
import com.fensazo.barrage.ui.BrowserUsActivity
import com.fensazo.barrage.utils.withArguments
import com.tag.core.ui.LoginActivity

/**
 * context may be null at the parameter, but init applies !! to it, so callers must pass a non-null
 * one.
 */
class BoardMorePopupWindow(context: Context?,  var listener: EventListener):PopupWindow(context) {

    var bind: PpwMoreInfoBinding?=null;
    /**
     * Cached in setPopWindow so updateView can show this row only while logged in; it is null
     * until then.
     */
    var ll_cancel_account:LinearLayout?=null;

    /**
     * Non-null copy of the constructor context, assigned only at the end of init; setPopWindow
     * reads it solely inside click listeners, which run after init has finished.
     */
    var mcontext:Context

    /**
     * Each handler uses the nullable constructor context, not mcontext; onUpdate does nothing
     * unless that context is a MainActivity.
     */
    var mylistener=object : MyEventListener {
        override fun onUpdate() {
            (context as? MainActivity)?.checkNews()
        }
        override fun onFeedBack() {
            context?.startActivity(Intent(context, FeedbackListActivity::class.java))
        }

        override fun onPrivacyPolicy() {

            if (context!=null){
                val intent = Intent(context, BrowserUsActivity::class.java)
                intent.withArguments(
                    "URL" to "https://docs.example/cqbsk/privacy_policy.html",
                    "name" to "隐私政策"
                )
                context.startActivity(intent)
            }
        }

        override fun onAgreement() {
            if (context!=null){
                val intent = Intent(context, BrowserUsActivity::class.java)
                intent.withArguments(
                    "URL" to "https://docs.example/cqbsk/user_agreemen.html",
                    "name" to "用户协议"
                )
                context.startActivity(intent)
            }
        }

        override fun onCancel() {
              dismiss();
        }

        // When logged in this only shows a toast. Otherwise LoginActivity is started for a result
        // with request code 1003, which comes back to the host activity's onActivityResult; the
        // cast throws if the context is not an Activity.
        override fun onLogin() {
            var b = SpUtils.getInstance().getBoolean("islogin", false);
            if (b){
                ToastUtils.showLongToast("已登录");
            }else{
                (context as Activity).startActivityForResult(Intent(context,LoginActivity::class.java),
                    1003);

            }

        }

    }

    init {
        // bind must be set before setPopWindow runs, since it takes bind.root as the content view
        // and looks up every row in it.
        this.bind=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ppw_more_info, null, false);
        /*隐私政策等界面跳转*/
        bind?.eventlistener=mylistener

        setPopWindow()


        this.mcontext=context!!;
    }


    /**
     * Logged in: shows the stored phone number in parentheses, shows the cancel-account row and
     * hides the arrow while keeping its space. Logged out: shows the register/login label, removes
     * the row from layout and shows the arrow.
     */
    fun updateView(){
        if (SpUtils.getInstance().getBoolean("islogin")){
            ll_cancel_account?.visibility=View.VISIBLE;
            bind?.root?.findViewById<TextView>(R.id.tv_phonenum)?.text="("+SpUtils.getInstance().getString("phone_number")+")";
            bind?.root?.findViewById<ImageView>(R.id.iv_arrow)?.visibility=View.INVISIBLE;
        }else{
            bind?.root?.findViewById<TextView>(R.id.tv_phonenum)?.text="注册/登录";
            ll_cancel_account?.visibility=View.GONE;
            bind?.root?.findViewById<ImageView>(R.id.iv_arrow)?.visibility=View.VISIBLE;
        }


    }



    fun setPopWindow(){
        contentView= bind?.root;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        isFocusable=true;
        animationStyle=R.style.boardpopwindow_anim_style;
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Returns true, so the root consumes every touch. On ACTION_UP the touch y, relative to
        // the root, is compared with pop_layout's top: with top at 400 px, a release at y 120
        // dismisses and one at y 500 does not.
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

        // The number is read once here for the label and again on each click, so the copied text
        // follows the stored update data at click time.
        bind?.root?.findViewById<TextView>(R.id.tv_qqname)?.text="QQ客服:"+DataSaveUtils.getInstance().getUpdate().getContract().getNum();
        bind?.root?.findViewById<TextView>(R.id.tv_qqname)?.setOnClickListener {
            val num = DataSaveUtils.getInstance().getUpdate().getContract().getNum();
            setPrimaryClip(mcontext,num,"已复制");

        }



        // Runs for every dismissal, whether from onCancel, an outside touch or the system, and
        // forwards it to the host.
        setOnDismissListener {
            listener.onDismiss()
        }

        bind?.root?.findViewById<LinearLayout>(R.id.ll_share_video)?.setOnClickListener {
            listener.onRecording()
        }
        // Must be assigned before the updateView call at the end of this method, or the row's
        // visibility would not be set on first display.
        ll_cancel_account=bind?.root?.findViewById<LinearLayout>(R.id.ll_cancel_account)
        ll_cancel_account?.setOnClickListener {
            if (!SpUtils.getInstance().getBoolean("islogin")){
                ToastUtils.showLongToast("请登录");
            } else {
                // Logs out as the drawer's 注销 does, then shows the logged-out state here and there.
                SpUtils.getInstance().putBoolean("islogin", false)
                SpUtils.getInstance().putString("phone_number", null)
                ToastUtils.showLongToast("注销成功")
                updateView()
                (mcontext as? MainActivity)?.updateLoginStatus()
            }
        }

        updateView()

    }


    /**
     * Puts content on the system clipboard as plain text labelled content; the toast is shown only
     * when Utils.isNotEmpty accepts it.
     */
    fun setPrimaryClip(context: Context, content: String,toast:String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("content", content)
        clipboard.setPrimaryClip(clipData)
        if (Utils.isNotEmpty(toast)) {
            ToastUtils.showLongToast(toast)
        }
    }


    /**
     * Implemented by the host to learn when the popup closes and when the share-video row is
     * tapped.
     */
    abstract class EventListener{
        abstract fun onDismiss();
        abstract fun onRecording();
    }


    /**
     * Set as the layout's eventlistener variable, through which the layout's bindings can call
     * these methods.
     */
    interface MyEventListener {
        fun onUpdate();
        fun onFeedBack();//意见反馈
        fun onPrivacyPolicy();//隐私政策
        fun onAgreement();//用户协议
        fun onCancel();//退出
        fun onLogin();//登录

    }
}
