package com.fensazo.barrage.utils

import android.app.Activity
import android.content.Context
import com.gtdev5.geetolsdk.mylibrary.beans.PayResultBean
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.bean.MessageZF
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Places VIP orders through the vendor SDK and posts the outcome as MessageZF on EventBus
 * (111 = paid, 0 = not paid or failed).
 */
class GetData private constructor() {

    companion object {
        private var instance: GetData? = null

        // The context is part of the callers' signature; the order itself needs none.
        @JvmStatic
        fun getInstance(context: Context): GetData {
            return instance ?: GetData().also { instance = it }
        }
    }

    /**
     * Pays plan gid by Alipay (payway 2).
     */
    fun ToPay(gid: Int, activity: Activity?) {
        pay(gid, 2)
    }

    /**
     * Pays plan gid by WeChat (payway 1).
     */
    fun WX_ZF(gid: Int, activity: Activity?) {
        pay(gid, 1)
    }

    private fun pay(gid: Int, payway: Int) {
        HttpUtils.getInstance().postPay(gid, payway, object : BaseCallback<PayResultBean>() {
            override fun onRequestBefore() {}

            override fun onSuccess(response: Response?, t: PayResultBean?) {
                result(t?.isPaid == true)
            }

            override fun onFailure(request: Request?, e: Exception?) {
                result(false)
            }

            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                result(false)
            }
        })
    }

    // The SDK answers on the main thread, so the toast and the MAIN subscribers run here.
    private fun result(paid: Boolean) {
        ToastUtils.showLongToast(if (paid) "支付成功" else "支付失败")
        EventBus.getDefault().post(MessageZF(if (paid) 111 else 0))
    }
}
