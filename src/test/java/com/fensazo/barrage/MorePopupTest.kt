/*
 * Opens the more popup from the marquee screen and checks each of its rows. It also builds the
 * VIP, pay and edit popups directly, showing them over MainActivity's window, since no screen path
 * opens them. Rows are found in each popup's contentView and tapped. Results are read from started
 * intents, toasts, the clipboard and the stored login state. Login state is written before a fresh
 * launch, so the new screen and popup pick it up.
 */
package com.fensazo.barrage

import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.beans.Vip
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.fensazo.barrage.adapter.BoardVipAdapter_two
import com.fensazo.barrage.feed.FeedbackListActivity
import com.fensazo.barrage.ui.BrowserUsActivity
import com.fensazo.barrage.widget.BoardEditPopupWindow
import com.fensazo.barrage.widget.BoardMorePopupWindow
import com.fensazo.barrage.widget.BoardPayPopupWindow
import com.fensazo.barrage.widget.BoardVipPopupWindow
import com.tag.core.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The more popup (更多), and the VIP, pay and edit popups that nothing opens. */
@RunWith(RobolectricTestRunner::class)
class MorePopupTest {

    private fun MainActivity.openMore(): BoardMorePopupWindow {
        // The popup under test is whichever popup was shown last after tapping the more button.
        tap(findViewById(R.id.tv_marquee_more))
        return latestPopup() as BoardMorePopupWindow
    }

    private fun PopupWindow.view(id: Int): View = contentView.findViewById(id)
    private fun PopupWindow.tapRow(id: Int) = tap(view(id))
    /**
     * The phone text sits inside the login row, so its parent is tapped to reach the row's click
     * handler.
     */
    private fun BoardMorePopupWindow.loginRow() = view(R.id.tv_phonenum).parent as View
    private fun BoardMorePopupWindow.phone() = (view(R.id.tv_phonenum) as TextView).text.toString()

    private fun logIn() {
        sp().putBoolean("islogin", true)
        sp().putString("phone_number", "13800000000")
    }

    @Test
    fun loginRowOpensTheLoginScreenWhenLoggedOutAndShowsThePhoneWhenLoggedIn() {
        val activity = launch()
        val popup = activity.openMore()
        assertEquals("注册/登录", popup.phone())
        tap(popup.loginRow())
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(1003, login.requestCode)
        logIn()
        // This is a fresh launch after logging in. The label now shows the phone in parentheses,
        // and tapping the row only toasts.
        val again = launch().openMore()
        assertEquals("(13800000000)", again.phone())
        tap(again.loginRow())
        assertEquals("已登录", toast())
    }

    @Test
    fun qqNumberIsCopiedToTheClipboard() {
        DataSaveUtils.getInstance().setUpdate(UpdateBean().apply { contract.num = "123456" })
        val activity = launch()
        activity.openMore().tapRow(R.id.tv_qqname)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", toast())
    }

    @Test
    fun privacyAndAgreementRowsOpenTheirPages() {
        val activity = launch()
        val popup = activity.openMore()
        val rows = listOf(
            Triple(R.id.ll_privacy_policy, "隐私政策", "/privacy_policy.html"),
            Triple(R.id.ll_agreement, "用户协议", "/user_agreemen.html"))
        // Each row must start the browser screen with its own title and an https URL ending in
        // that row's page.
        for ((id, name, page) in rows) {
            popup.tapRow(id)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BrowserUsActivity::class.java.name, started.component!!.className)
            assertEquals(name, started.getStringExtra("name"))
            assertTrue(started.getStringExtra("URL")!!.let { it.startsWith("https://") && it.endsWith(page) })
        }
    }

    @Test
    fun updateAndHelpRowsDoWhatTheDrawersDo() {
        val activity = launch()
        val popup = activity.openMore()
        popup.tapRow(R.id.ll_update)
        assertEquals("已是最新版本", toast())
        // The help row's click is on its first child, not on the row itself.
        tap((popup.view(R.id.ll_help_feedback) as ViewGroup).getChildAt(0))
        assertEquals(FeedbackListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelAccountIsHiddenWhenLoggedOutAndLogsOutWhenLoggedIn() {
        // Logged out, the row is hidden. Logged in, it shows, and tapping it logs out, resets the
        // popup's label, hides the row again and updates the drawer label.
        assertEquals(View.GONE, launch().openMore().view(R.id.ll_cancel_account).visibility)
        logIn()
        val activity = launch()
        val popup = activity.openMore()
        assertEquals(View.VISIBLE, popup.view(R.id.ll_cancel_account).visibility)
        popup.tapRow(R.id.ll_cancel_account)
        assertFalse(sp().getBoolean("islogin"))
        assertEquals("注册/登录", popup.phone())
        assertEquals(View.GONE, popup.view(R.id.ll_cancel_account).visibility)
        assertEquals("点击登录", activity.binding.left.tvLogin.text.toString())
    }

    @Test
    fun cancelClosesThePopupAndBringsThePanelBack() {
        val activity = launch()
        val panel = activity.findViewById<View>(R.id.ll_bottom_panel)
        val popup = activity.openMore()
        // Opening the more popup hides the bottom panel. Cancel must dismiss the popup and bring
        // the panel back.
        assertEquals(View.GONE, panel.visibility)
        popup.tapRow(R.id.ll_cancel)
        assertFalse(popup.isShowing)
        assertEquals(View.VISIBLE, panel.visibility)
    }

    // Constructed with the MainActivity and shown over its window, as the app would.

    private fun <P : PopupWindow> MainActivity.show(popup: P): P {
        // The popup is shown at the bottom of the activity window, then the looper is idled so its
        // layout and any list items are in place before rows are tapped.
        popup.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        idle()
        return popup
    }

    /**
     * Each plan has a distinct gid and price. The prices are given out of order so the sort can be
     * seen.
     */
    private fun plan(gid: Int, price: Int) = Gds().apply { this.gid = gid; name = "plan$gid"; this.price = price; payway = "1,2" }

    private fun MainActivity.vipPopup(time: String?): BoardVipPopupWindow {
        // Plans and VIP state are stored before the popup is constructed, so it reads them when
        // built.
        DataSaveUtils.getInstance().setUpdate(UpdateBean().apply {
            gds = mutableListOf(plan(1, 10), plan(2, 30), plan(3, 20))
            vip = time?.let { Vip().apply { this.time = it } }
        })
        val listener = object : BoardVipPopupWindow.EventListener() { override fun onDismiss() {} }
        return show(BoardVipPopupWindow(this, listener, window.decorView))
    }

    private fun BoardVipPopupWindow.status() = tv_uservipend!!.text.toString()

    @Test
    fun vipPopupListsThePlansMostExpensiveFirstShowsTheStatusAndPays() {
        val activity = launch()
        assertEquals("未开通VIP", activity.vipPopup(null).status())
        assertEquals("永久VIP", activity.vipPopup("永久").status())
        val popup = activity.vipPopup("2030-05-06")
        // A null time shows the not-opened text, "永久" shows the permanent label, and a date such
        // as 2030-05-06 is split into year, month and day.
        assertEquals("VIP到期时间:  2030 年 05 月 06 日", popup.status())
        // Plans stored with prices 10, 30 and 20 come back as 30, 20, 10, highest first.
        assertEquals(listOf(30, 20, 10), popup.vipAdapter!!.data.map { it.price })
        val list = popup.view(R.id.rl_vip) as RecyclerView
        // The first plan is at adapter position 1, so position 0 is not a plan row.
        val firstPlan = { list.findViewHolderForAdapterPosition(1)!!.itemView }
        tap(firstPlan())
        assertEquals("支付失败", toast())
        // setPaidForTest flips the payment outcome to success. The finally block restores the
        // failing default for the other tests.
        try {
            HttpUtils.setPaidForTest(true)
            tap(firstPlan())
            assertEquals("支付成功", toast())
        } finally {
            HttpUtils.setPaidForTest(false)
        }
    }

    @Test
    fun payAndEditPopupsHandTheirRowsOn() {
        val activity = launch()
        val pay = activity.show(BoardPayPopupWindow(activity, 2))
        // ll_wxpay only toasts and leaves the popup open. ll_alipay tries a payment, which fails
        // by default, and closes it.
        pay.tapRow(R.id.ll_wxpay)
        assertEquals("待开通", toast())
        assertTrue(pay.isShowing)
        pay.tapRow(R.id.ll_alipay)
        assertEquals("支付失败", toast())
        assertFalse(pay.isShowing)
        // A new pay popup is needed because the first one has already been dismissed.
        val other = activity.show(BoardPayPopupWindow(activity, 2))
        other.tapRow(R.id.ll_cancel)
        assertFalse(other.isShowing)

        val calls = mutableListOf<String>()
        val edit = activity.show(BoardEditPopupWindow(activity, object : BoardEditPopupWindow.EventListener() {
            override fun clickSend() { calls += "send" }
            override fun clickEdit() { calls += "edit" }
            override fun clickDelete() { calls += "delete" }
            override fun clickCancel() { calls += "cancel" }
        }))
        for (id in listOf(R.id.ll_send, R.id.ll_edit, R.id.ll_delete, R.id.ll_cancel)) {
            // Each edit row's click is on its first child. The calls list checks that the listener
            // receives each row once, in tap order.
            tap((edit.view(id) as ViewGroup).getChildAt(0))
        }
        assertEquals(listOf("send", "edit", "delete", "cancel"), calls)
    }
}
