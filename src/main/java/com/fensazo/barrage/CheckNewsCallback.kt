package com.fensazo.barrage

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback

import okhttp3.Request
import okhttp3.Response

/**
 * Every callback is empty, so the news check's result, errors and failures are all discarded.
 */
internal class CheckNewsCallback : BaseCallback<GetNewBean>(){

    override fun onError(response: Response?, errorCode: Int, e: Exception?) {}

    override fun onSuccess(response: Response?, getNewBean: GetNewBean?) {
    }
    override fun onFailure(request: Request?, e: Exception?) {}



    override fun onRequestBefore() {}


}
