/*
 * Declares eleven click handlers, one per drawer row, each taking the clicked View. None has a
 * default body, so an implementer must define every one.
 */
package com.fensazo.barrage.event

import android.view.View

/**
 * The drawer menu's rows, bound by LayoutLeftMenuBindingImpl.
 */
interface MenuListenter {
    fun onclickVip(v: View)
    fun onclickMuban(v: View)
    fun onclickSave_Menu(view: View)
    fun onclickHelp(view: View)
    fun onclickLogin(view: View)
    fun onclickUserAgreement(view: View)
    fun onclickPolicy(view: View)
    fun onclickUpdate(view: View)
    fun onclickLogout(view: View)
    fun onShare(view: View)
    fun onQqService(view: View)
}
