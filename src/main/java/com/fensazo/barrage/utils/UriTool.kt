package com.fensazo.barrage.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriTool {
    /**
     * A picked Uri to its file path: a file Uri's path, a content Uri's MediaStore DATA column, or
     * else the Uri's path.
     */
    fun getFilePathByUri(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (path != null) {
                        return path
                    }
                }
            }
        }
        return uri.path ?: ""
    }
}
