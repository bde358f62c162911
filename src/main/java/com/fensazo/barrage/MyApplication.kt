/*
 * Seeds default text colours, background colours and marquee templates into SpUtils when the
 * process starts. Utils.init runs before any putDefault call, because putDefault calls
 * Utils.isEmpty.
 */
package com.fensazo.barrage

import android.app.Application

import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.fensazo.barrage.bean.boardType
import com.fensazo.barrage.utils.AppConfig

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // The screens read these lists as boardType JSON; a list the user has changed is kept.
        putDefault(AppConfig.BOARD_TEXTCOLOR, "#FFFFFF", "#03DAC5", "#FF5252", "#FFEB3B", "#448AFF", "#69F0AE")
        putDefault(AppConfig.BOARD_BACKGROUNDCOLOR, "#000000", "#FFFFFF", "#303F9F", "#C2185B", "#388E3C", "#FFA000")
        putDefault("board_typelis", "生日快乐", "欢迎光临", "加油", "我爱你")
    }

    private fun putDefault(key: String, vararg names: String) {
        if (Utils.isEmpty(SpUtils.getInstance().getString(key))) {
            val boardtype = boardType()
            // names becomes a new list in vararg order, for example the four templates for
            // board_typelis, and the bean is stored as one JSON string.
            boardtype.names = names.toMutableList()
            SpUtils.getInstance().putString(key, Gson().toJson(boardtype))
        }
    }
}
