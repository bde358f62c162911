package com.fensazo.barrage

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils

import okhttp3.Request
import okhttp3.Response

/**
 * The news check's outcome is toasted: up to date, the newer version's name, or a failed check.
 */
internal class CheckNewsCallback : BaseCallback<GetNewBean>(){

    override fun onError(response: Response?, errorCode: Int, e: Exception?) { ToastUtils.showLongToast("检查更新失败") }

    override fun onSuccess(response: Response?, getNewBean: GetNewBean?) {
        if (getNewBean?.isNewer == true) ToastUtils.showLongToast("发现新版本" + getNewBean.versionName)
        else ToastUtils.showLongToast("已是最新版本")
    }
    override fun onFailure(request: Request?, e: Exception?) { ToastUtils.showLongToast("检查更新失败") }



    override fun onRequestBefore() {}


}
