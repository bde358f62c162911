package com.fensazo.barrage.bean

/**
 * A stored list, kept as JSON in SpUtils.
 */
class ListBean<T> {
    var datas: MutableList<T>? = null
}
