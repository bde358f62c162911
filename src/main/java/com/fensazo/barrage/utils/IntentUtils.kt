package com.fensazo.barrage.utils

import android.content.Intent

/**
 * Puts each pair in the intent's extras, e.g. "URL" to url.
 */
fun Intent.withArguments(vararg params: Pair<String, String>): Intent {
    params.forEach { putExtra(it.first, it.second) }
    return this
}
