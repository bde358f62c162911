/*
 * Shows a bottom VIP purchase panel as a PopupWindow: it fills a RecyclerView (with header and
 * footer) from the saved goods list, labels the user's VIP status, and starts payment for the
 * chosen item. The constructor's init block stores the context, listener and anchor view and then
 * calls setPopWindow, which builds the views, wires the clicks and calls notifAdapter and
 * setVipStatue. Each pay path first passes check_Login, then hands the item's gid to GetData. A
 * MessageZF event posted on the main thread refreshes the VIP label, but only if this object is
 * registered with EventBus elsewhere.
 */
package com.fensazo.barrage.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.R
import com.fensazo.barrage.adapter.BoardVipAdapter_two
import com.fensazo.barrage.bean.MessageZF
import com.fensazo.barrage.utils.GetData
import com.fensazo.barrage.utils.isSwtOpen
import com.tag.core.ui.LoginActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The context must be an Activity: the pay and login paths cast it to one.
 */
class BoardVipPopupWindow(
    context: Context?,
    listener: EventListener,
    view: View
) : PopupWindow(context) {
    var tv_uservipend: TextView? = null
    var c_listener: EventListener
    var mview: View
    var mcontext: Context
    var vipAdapter: BoardVipAdapter_two? = null
    var selectgod: Gds? = null
    var tv_Wxpay: TextView? = null
    /**
     * The single callback is run whenever the window is dismissed, whether by a tap outside the
     * panel, the close icon or choosePay.
     */
    abstract class EventListener(){
        abstract fun onDismiss()
    }

    interface MyOnDismissListener {
        fun onDismiss(tex: String?)
    }

    fun setPopWindow(){
        val view = View.inflate(mcontext, R.layout.ppw_board_vip, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.boardpopwindow_anim_style
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The listener always returns true, so it consumes every touch on the root view itself.
        view.setOnTouchListener { _, event ->
            // A tap above the panel closes the window
            val top = (view as ViewGroup).getChildAt(0).top
            // A tap counts as outside only on finger-up, above the top edge of the root's first
            // child.
            if (event.action == MotionEvent.ACTION_UP && event.y < top) {
                dismiss()
            }
            true
        }
        setOnDismissListener { c_listener.onDismiss() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rl_vip)
        recyclerView.layoutManager = LinearLayoutManager(mcontext)
        vipAdapter = BoardVipAdapter_two(R.layout.listitem_vip_center, ArrayList())
        recyclerView.adapter = vipAdapter
        val headview = View.inflate(mcontext, R.layout.view_vip_header, null)
        val footerView = View.inflate(mcontext, R.layout.view_vip_footer, null)
        vipAdapter?.addHeaderView(headview)
        vipAdapter?.addFooterView(footerView)
        // The adapter stores position + 1 because the header takes row 0, and the pay paths
        // subtract 1 to index data. Tapping the first item (position 0) stores 1 and pays for
        // data[0].
        vipAdapter?.setOnItemClickListener { adapter, view, position  ->
            vipAdapter?.position  = position + 1
            vipAdapter?.notifyDataSetChanged()
            // Paying starts at once on a tap, but only if check_Login returns true.
            if(check_Login()) GetData.getInstance(mcontext).ToPay(vipAdapter?.data!![vipAdapter?.position!! - 1].gid,mcontext as Activity)
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        tv_uservipend = view.findViewById<TextView>(R.id.tv_uservipend)
        footerView.findViewById<TextView>(R.id.tv_pay).setOnClickListener { v ->
            try {
                // selectgod is set by notifAdapter to the first sorted item and is not changed by
                // item taps, so this only checks that the list was non-empty. The gid paid for
                // comes from the adapter position.
                if (selectgod != null) {
                    if(check_Login())GetData.getInstance(mcontext).ToPay(vipAdapter?.data!![vipAdapter?.position!! - 1].gid,mcontext as Activity)
                } else ToastUtils.showLongToast("请选择会员")
            } catch (e: java.lang.Exception) {
                ToastUtils.showLongToast("支付失败")
            }
        }
        tv_Wxpay = footerView.findViewById<TextView>(R.id.tv_pay_wx)
        tv_Wxpay?.setOnClickListener {
            // Any exception while reading the selected item or starting the WeChat payment is
            // shown as a failure toast instead.
            try {
                if (selectgod != null) {
                    if(check_Login())PayWx(vipAdapter?.data!![vipAdapter?.position!! - 1].gid)
                } else ToastUtils.showLongToast("请选择会员")
            } catch (e: java.lang.Exception) {
                ToastUtils.showLongToast("支付失败")
            }
        }
        notifAdapter()
        setVipStatue()

    }

    /**
     * Clears the adapter, reloads the goods from DataSaveUtils, sorts them and preselects the
     * first one.
     */
    fun notifAdapter() {
        vipAdapter?.data?.clear()
        val gdsList: MutableList<Gds> = DataSaveUtils.getInstance().update.gds
        for (gds in gdsList) {
            // The WeChat button is hidden if any item's payway lacks "1", even if the others have
            // it. Nothing here shows it again.
            if (!gds.payway.contains("1")) {
                tv_Wxpay?.visibility = View.GONE
            }
        }
        if (gdsList != null) {
            // Sorts by price from highest to lowest, so selectgod ends up being the most expensive
            // item.
            gdsList.sortByDescending { it.price }
        }
        if (gdsList != null) {
            if (gdsList.size > 0) {
                vipAdapter?.setNewInstance(gdsList)
                selectgod = gdsList[0]
                vipAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun Pay(){
        try {
            if (selectgod != null) {
            } else ToastUtils.showLongToast("请选择会员")
        } catch (e: java.lang.Exception) {
            ToastUtils.showLongToast("支付失败")
        }
    }

    /**
     * Opens BoardPayPopupWindow at the bottom of mview for this item's gid and then closes this
     * window.
     */
    fun choosePay(gds:Gds){
        val payPopupWindow = BoardPayPopupWindow(mcontext,gds.gid)
        payPopupWindow.showAtLocation(mview, Gravity.BOTTOM,0,0)
        dismiss()
    }

    fun PayWx(gid:Int) {
        GetData.getInstance(mcontext).WX_ZF(gid,mcontext as Activity)
    }


    /**
     * A missing vip object or an empty time string both show the not-opened text.
     */
    fun setVipStatue(){
        if (DataSaveUtils.getInstance().vip != null) {
            if (DataSaveUtils.getInstance().vip.time == "") {
                tv_uservipend?.text = "未开通VIP"
            } else {
                if (DataSaveUtils.getInstance().vip.time == "永久") {
                    tv_uservipend?.text = "永久VIP"
                } else {
                    try {
                        // The time is parsed as yyyy-MM-dd and shown again with the year, month
                        // and day marked in Chinese. If parsing fails, the label keeps its old
                        // text.
                        val date = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(DataSaveUtils.getInstance().vip.time)
                        tv_uservipend?.text =
                            "VIP到期时间:  " + SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.getDefault()).format(date)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        } else {
            tv_uservipend?.text = "未开通VIP"
        }
    }

    init {
        c_listener = listener
        mview = view
        // Throws if the context is null, so the window is never built without one.
        mcontext = context!!
        setPopWindow()
    }

    /**
     * Login is only enforced when the named switch is open. Otherwise this returns true at once.
     */
    fun check_Login(): Boolean {
        if ("S3091394".isSwtOpen()) {
            val islogin = SpUtils.getInstance().getBoolean("islogin", false)
            if (!islogin) {
                ToastUtils.showLongToast("您还未登录，请先登录后在充值")
                val mac:Activity= mcontext as Activity
                // Request code 1003 sends the login result to the hosting Activity's
                // onActivityResult, not to this window.
                mac.startActivityForResult(Intent(mac, LoginActivity::class.java),1003)
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }


    /**
     * Both result branches refresh the VIP label in the same way, whatever the result code is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageZF) {
        if (message.getResult() == 111){
            setVipStatue()
        }else{
            setVipStatue()
        }
    }
}
