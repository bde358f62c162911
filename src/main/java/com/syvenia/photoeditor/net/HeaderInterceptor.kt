package com.syvenia.photoeditor.net

import android.util.Log

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class HeaderInterceptor : Interceptor {

    /**
     * Only POST requests have their body read and, at debug level, logged. Every request, POST or
     * not, is forwarded exactly once through chain.proceed.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val mRequest = chain.request()
        var mResponse: Response
        if (mRequest.method == "POST") {
            // A POST request with no body throws NullPointerException here.
            val oldBody = mRequest.body!!
            val buffer = Buffer()
            oldBody.writeTo(buffer)
            // Falls back to UTF-8 when the body has no content type or its content type names no
            // charset.
            val charset: Charset = (oldBody.contentType())?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            // The body may hold credentials or personal data, so it is logged only at debug level
            // and only while the "weiwei" tag is enabled for it.
            if (Log.isLoggable("weiwei", Log.DEBUG)) {
                Log.d("weiwei","request body :"+buffer.readString(charset))
            }
            // The request is sent with the Client-AppId header added.
            val newRequest = mRequest
                .newBuilder()
                .addHeader("Client-AppId", "123")
                .build()
            mResponse = chain.proceed(newRequest)
        } else {
            mResponse = chain.proceed(mRequest)
        }
        return mResponse
    }

    private fun encryptData(data: String): String {
        return Fibonacci.sendData(0,data)
    }

}
