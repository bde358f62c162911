package com.syvenia.photoeditor.net

import android.util.Base64

/**
 * Encodes data for sending.
 */
object Fibonacci {

    /**
     * Type 0 gives the Base64 (NO_WRAP) of the data's UTF-8 bytes; any other type returns the data
     * as it is.
     */
    fun sendData(type: Int, data: String): String {
        return if (type == 0) {
            Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        } else {
            data
        }
    }
}
