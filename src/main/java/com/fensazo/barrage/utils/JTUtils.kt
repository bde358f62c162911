/*
 * Top-level helpers. One hooks the search key of an EditText so that it hides the soft keyboard
 * and then runs a callback. The other three are checks over app data: a switch lookup in the swt
 * list of the DataSaveUtils singleton, whether an UpdateBean's config has a wxid, and whether its
 * VIP time has run out.
 */
package com.fensazo.barrage.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 设置编辑框点击搜索事件
 */
fun EditText.addOnSearchListener(activity: Activity, block: () -> Unit) {
    // Returning true marks the search action as handled, while any other action returns false so
    // that default handling still runs.
    setOnEditorActionListener { v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                block()
                true
            }
            else -> false
        }
    }
}

/**
 * swt开关判断
 */
fun String.isSwtOpen():Boolean{
    try {
        // The first entry whose code equals this string decides the result, and it is open only
        // when its val1 is 1. If nothing matches, or any exception is thrown, the result is false.
        DataSaveUtils.getInstance().swt.forEach {
            if (it.code==this){
                if (it.val1==1){
                    return true
                }else{
                    return false
                }
            }
        }
        return false
    }catch (e:Exception){
        e.printStackTrace()
    }
    return false
}

/**
 * 验证是否填写过微信
 */
fun UpdateBean.checkWx():Boolean{
    // A missing config counts as not filled.
    return if (config==null){false} else{
        TextUtils.isEmpty(config?.wxid).not()
    }
}


/**
 * 验证VIP时间是够到期
 */
fun checkVipOutOffTime(update: UpdateBean):Boolean{
    // No record or an empty time means no VIP, "永久" never expires, and any other time is the
    // yyyy-MM-dd end date: expired once it is before today, or when it can't be read.
    val time = update.vip?.time
    if (TextUtils.isEmpty(time)) return true
    if (time == "永久") return false
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        // Formatting today and parsing it back drops the time of day, so an end date equal to
        // today is not before it and still counts as valid.
        format.parse(time!!)!!.before(format.parse(format.format(Date())))
    } catch (e: ParseException) {
        true
    }
}
