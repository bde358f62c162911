package com.fensazo.barrage.utils

import android.content.Context

import com.yanzhenjie.permission.AndPermission

/**
 * Runtime permission requests through AndPermission.
 */
class permissionUtils {
    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * Asks for the permissions; onGranted when all are granted, onDenied otherwise.
     */
    fun getReadAndWritePermission(context: Context, permissions: Array<String>, callback: Callback) {
        AndPermission.with(context)
            .runtime()
            .permission(*permissions)
            .onGranted { callback.onGranted() }
            .onDenied { callback.onDenied() }
            .start()
    }
}
