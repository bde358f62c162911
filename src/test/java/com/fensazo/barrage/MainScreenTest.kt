/*
 * Drives MainActivity under Robolectric and checks what its screen shows and what it starts. It
 * covers the default and restored marquee settings, sending text with and without the free-send
 * counter, toggling the panel, and the drawer with its rows for login, logout, update, share and
 * contact copy. Stored settings and DataSaveUtils' update bean are written before launch so that
 * the activity reads them when it starts. Started intents come back one by one from the shadow's
 * queue, so each row is tapped and checked in turn.
 */
package com.fensazo.barrage

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.drawerlayout.widget.DrawerLayout
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.beans.Vip
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.fensazo.barrage.feed.FeedbackListActivity
import com.fensazo.barrage.ui.BrowserUsActivity
import com.fensazo.barrage.utils.AppConfig
import com.fensazo.barrage.utils.MusicPlayer
import com.fensazo.barrage.widget.BoardPopupWindow
import com.fensazo.barrage.widget.MyTextView
import com.tag.core.ui.LoginActivity
import com.tag.core.ui.VipCenterActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun MainActivity.marquee() = findViewById<MyTextView>(R.id.tv_marquee_text)

    /**
     * Fills the input box and taps send, the same path a user takes. This means the activity's
     * empty-text and free-count checks all run.
     */
    private fun MainActivity.send(text: String) {
        findViewById<EditText>(R.id.et_marquee_text).setText(text)
        tap(findViewById<TextView>(R.id.tv_send))
    }

    private fun MainActivity.menuRow(id: Int) = tap(findViewById<View>(id))

    /**
     * A null time leaves update.vip null, meaning no VIP. Any other value becomes a Vip holding
     * that time string, stored through DataSaveUtils.
     */
    private fun vip(time: String?) {
        val update = UpdateBean()
        update.vip = time?.let { Vip().apply { this.time = it } }
        DataSaveUtils.getInstance().setUpdate(update)
    }

    @Test
    fun launchShowsTheDefaultTextScrollingOverTheBundledVideo() {
        val activity = launch()
        assertEquals("手机跑马灯", activity.marquee().text.toString())
        assertEquals(Color.parseColor("#03DAC5"), activity.marquee().currentTextColor)
        // With nothing saved, the size reads back as 192 px. The restore test stores 24 and reads
        // back 96, so a stored value comes back four times larger.
        assertEquals(192f, activity.marquee().textSize, 0f)
        // A rotation of 90° is what the scroll view has when nothing is saved. RotationType 0 in
        // the restore test gives 0°.
        assertEquals(90f, activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).rotation, 0f)
        assertEquals(activity.marquee(), activity.marqueeAnimator!!.target)
        assertEquals("translationX", activity.marqueeAnimator!!.propertyName)
        // The animator moves translationX forever. It is already running once launch returns, so
        // the text has moved left and its translation is negative.
        assertEquals(ValueAnimator.INFINITE, shadowOf(activity.marqueeAnimator).actualRepeatCount)
        assertTrue(activity.marquee().translationX < 0)
        assertEquals(View.VISIBLE, activity.findViewById<VideoView>(R.id.vv_bg_video).visibility)
        assertEquals(View.GONE, activity.findViewById<ImageView>(R.id.iv_bg_pic).visibility)
    }

    @Test
    fun theScreenIsOnTheEventBusUntilItIsDestroyed() {
        // setup takes the activity through resume. Only destroy removes it from the bus.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(EventBus.getDefault().isRegistered(screen.get()))
        screen.destroy()
        assertFalse(EventBus.getDefault().isRegistered(screen.get()))
    }

    @Test
    fun launchRestoresTheSavedTextColourSizeTypefaceOrientationBackgroundAndMusic() {
        sp().putString("marquee_text", "你好")
        sp().putString(AppConfig.TEXTCOLOR_STR, "#FF0000")
        sp().putFloat("testSize", 24f)
        sp().putString("Typeface", "font/xinkai.ttf")
        sp().putInt("RotationType", 0)
        // When the saved background is a colour string, the picture view is shown instead of the
        // video.
        sp().putString(AppConfig.BACKGROUND_PATH, "#FF303F9F")
        // The JSON holds two music items, and position 1 picks the second, so b.mp3 is the path
        // MusicPlayer must open.
        sp().putString(AppConfig.BOARD_MUSIC_HTTP, """{"items":[{"resource_name":"a","local_url":"file:///a.mp3"},{"resource_name":"b","local_url":"file:///b.mp3"}]}""")
        sp().putInt(AppConfig.BACKGROUNDHTTP_MUSIC_POSITION, 1)
        // ShadowMediaPlayer can only prepare a source it has media info for, so b.mp3 is given a
        // 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///b.mp3"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val activity = launch()
        assertEquals("你好", activity.marquee().text.toString())
        assertEquals(Color.RED, activity.marquee().currentTextColor)
        assertEquals(96f, activity.marquee().textSize, 0f)
        // The saved font file must replace the default typeface.
        assertNotEquals(Typeface.DEFAULT, activity.marquee().typeface)
        assertEquals(0f, activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).rotation, 0f)
        assertEquals(View.VISIBLE, activity.findViewById<ImageView>(R.id.iv_bg_pic).visibility)
        assertEquals(View.GONE, activity.findViewById<VideoView>(R.id.vv_bg_video).visibility)
        assertEquals("file:///b.mp3", MusicPlayer.get().old_path)
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
    }

    @Test
    fun sendChangesAndSavesTheTextAndRefusesAnEmptyBox() {
        val activity = launch()
        activity.send("欢迎")
        assertEquals("欢迎", activity.marquee().text.toString())
        assertEquals("欢迎", sp().getString("marquee_text"))
        // An empty box is refused with a toast, and the text from the earlier send stays on
        // screen.
        activity.send("")
        assertEquals("内容不能为空", toast())
        assertEquals("欢迎", activity.marquee().text.toString())
    }

    @Test
    fun freeSendsCountDownWhileTheVipIsExpiredAndAtZeroOpenTheVipScreen() {
        // Trace: isOpen is on, the counter starts at 2 and the VIP ran out in 2000. The first send
        // drops the counter to 1 and toasts the remaining count. The second send reaches 0, still
        // changes the text and opens the VIP screen. The third send is refused with a toast and
        // the text stays.
        sp().putBoolean("isOpen", true)
        sp().putInt(AppConfig.FREE_NUMBER, 2)
        vip("2000-01-01")
        val activity = launch()
        activity.send("一")
        assertEquals("剩余免费次数:1", toast())
        activity.send("二")
        assertEquals("二", activity.marquee().text.toString())
        assertEquals(VipCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.send("三")
        assertEquals("免费次数已用完，开通会员畅享所有功能", toast())
        assertEquals("二", activity.marquee().text.toString())
    }

    @Test
    fun aLiveVipSendsWithoutCounting() {
        sp().putBoolean("isOpen", true)
        // The time "永久" counts as a live VIP, so sending skips the counter altogether.
        vip("永久")
        val activity = launch()
        activity.send("一")
        assertEquals("一", activity.marquee().text.toString())
        // The free counter is still at its unset default of 0, and no VIP screen is started.
        assertEquals(0, sp().getInt(AppConfig.FREE_NUMBER))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aTapHidesAndShowsThePanelAndTheMenuButton() {
        val activity = launch()
        val panel = activity.findViewById<LinearLayout>(R.id.ll_bottom_panel)
        val menu = activity.findViewById<ImageView>(R.id.iv_menu)
        // Each tap on the marquee area flips the panel and the menu button together.
        tap(activity.findViewById(R.id.ll_marquee_panel))
        assertEquals(View.GONE, panel.visibility)
        assertEquals(View.GONE, menu.visibility)
        tap(activity.findViewById(R.id.ll_marquee_panel))
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(View.VISIBLE, menu.visibility)
    }

    /** The drawer slides as the window is drawn, frame by frame, as the screen would. */
    private fun MainActivity.drawFrames() = repeat(30) {
        // Drawing the window lets DrawerLayout advance its slide, and idling 20 ms moves the clock
        // on. Thirty frames cover 600 ms.
        window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun theMenuButtonOpensAndClosesTheDrawer() {
        val activity = launch()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        tap(activity.findViewById(R.id.iv_menu))
        activity.drawFrames()
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT))
        tap(activity.findViewById(R.id.iv_menu))
        activity.drawFrames()
        // After closing, isDrawerVisible is checked rather than isDrawerOpen, because a drawer
        // still sliding shut counts as visible.
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT))
    }

    @Test
    fun drawerRowsOpenTheirScreens() {
        val activity = launch()
        // Each call pops the next started intent, so every row's intent is read right after its
        // own tap.
        val started = { shadowOf(activity).nextStartedActivity }
        activity.menuRow(R.id.ll_vip)
        assertEquals(VipCenterActivity::class.java.name, started().component!!.className)
        activity.menuRow(R.id.ll_help)
        assertEquals(FeedbackListActivity::class.java.name, started().component!!.className)
        activity.menuRow(R.id.ll_yonghuxieyi)
        started().let {
            assertEquals(BrowserUsActivity::class.java.name, it.component!!.className)
            assertEquals("用户协议", it.getStringExtra("name"))
            assertEquals("https://docs.example/user_agreemen.html", it.getStringExtra("URL"))
        }
        activity.menuRow(R.id.ll_yinsizhengce)
        assertEquals("隐私政策", started().getStringExtra("name"))
        activity.menuRow(R.id.ll_muban)
        // The template row shows a popup rather than starting an activity.
        assertTrue(latestPopup() is BoardPopupWindow && latestPopup().isShowing)
    }

    @Test
    fun loginRowSignsInThroughTheLoginScreenAndTheResultRefreshesTheLabel() {
        val activity = launch()
        activity.menuRow(R.id.tv_login)
        // Login is started for result with request code 1003. The test then writes the login state
        // itself and returns RESULT_OK, and the handler rereads the label from that stored state.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(1003, login.requestCode)
        sp().putBoolean("islogin", true)
        sp().putString("phone_number", "13800000000")
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        assertEquals("13800000000", activity.binding.left.tvLogin.text.toString())
        activity.menuRow(R.id.tv_login)
        // Once logged in, tapping the label again only toasts.
        assertEquals("您已登录", toast())
    }

    @Test
    fun logoutClearsTheLoginOrAsksToLogIn() {
        val activity = launch()
        activity.menuRow(R.id.ll_zhuxiao)
        // Logged out, the logout row only asks the user to log in.
        assertEquals("请登录", toast())
        sp().putBoolean("islogin", true)
        sp().putString("phone_number", "13800000000")
        // Called directly because no login result arrives in this test. It copies the stored login
        // state into the drawer label, which the logout row relies on.
        activity.updateLoginStatus()
        activity.menuRow(R.id.ll_zhuxiao)
        assertFalse(sp().getBoolean("islogin"))
        // Logging out clears both the flag and the stored phone, and resets the label.
        assertEquals("", sp().getString("phone_number"))
        assertEquals("点击登录", activity.binding.left.tvLogin.text.toString())
    }

    @Test
    fun updateRowTellsTheOutcomeOfTheCheck() {
        val activity = launch()
        activity.menuRow(R.id.ll_gengxin)
        // The update check's outcome is reported as a toast.
        assertEquals("已是最新版本", toast())
    }

    @Test
    fun shareRowSharesOnlyANonEmptyLink() {
        val activity = launch()
        activity.menuRow(R.id.ll_share)
        // With no share_url in the update bean, nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        DataSaveUtils.getInstance().setUpdate(UpdateBean().apply { share_url = "https://share.example/app" })
        activity.menuRow(R.id.ll_share)
        val chooser = shadowOf(activity).nextStartedActivity
        // The link is wrapped in a chooser. The real send intent is the chooser's EXTRA_INTENT,
        // and it carries the link as EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.example/app", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun qqRowCopiesTheQqNumber() {
        // The contact number comes from the update bean, so it is set before launch.
        DataSaveUtils.getInstance().setUpdate(UpdateBean().apply { contract.num = "123456" })
        val activity = launch()
        activity.menuRow(R.id.ll_QQService)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", toast())
    }
}
