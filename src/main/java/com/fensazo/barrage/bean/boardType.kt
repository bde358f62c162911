package com.fensazo.barrage.bean

/**
 * A stored list of strings (colours, templates or local paths), kept as JSON in SpUtils.
 */
class boardType {
    var names: MutableList<String>? = null
}
