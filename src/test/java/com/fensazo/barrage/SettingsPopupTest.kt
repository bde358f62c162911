/*
 * Exercises the board-settings popup that the main screen's gear opens. Each control is judged by
 * what it leaves behind: the value written to the shared SpUtils store, the state of the marquee,
 * background picture or video on MainActivity, and which popup rows are marked selected. Every
 * test starts from settings(), which launches the main screen, taps the gear and runs one frame so
 * the popup exists before its rows are looked up. Tests that inspect running animators pause the
 * Choreographer first, so those animators are still alive to be examined.
 */
package com.fensazo.barrage

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fensazo.barrage.bean.boardType
import com.fensazo.barrage.utils.AppConfig
import com.fensazo.barrage.utils.MusicPlayer
import com.fensazo.barrage.widget.BoardSettingPopupWindow
import com.fensazo.barrage.widget.MyTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.InlineExecutorService
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The settings popup, opened by the gear on the main screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsPopupTest {

    /** One frame: the popup's bindings attach and its lists lay out. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Holds animation frames back, so the marquee and glint animators keep running. */
    private fun holdFrames() = ShadowChoreographer.setPaused(true)

    /** Launches the main screen and taps the gear. */
    private fun settings(): Pair<MainActivity, BoardSettingPopupWindow> {
        val activity = launch()
        tap(activity.findViewById(R.id.iv_setting))
        // Runs one frame so the popup's content and bindings exist before the caller reads its
        // rows.
        frame()
        // pop_board_setting is nullable on the activity; the gear tap is expected to have set it.
        return activity to activity.pop_board_setting!!
    }

    private fun MainActivity.marquee() = findViewById<MyTextView>(R.id.tv_marquee_text)
    private fun MainActivity.picture() = findViewById<ImageView>(R.id.iv_bg_pic)
    private fun MainActivity.video() = findViewById<VideoView>(R.id.vv_bg_video)
    private fun BoardSettingPopupWindow.row(id: Int): View = contentView.findViewById(id)

    /** A list item, once the list is laid out. */
    private fun BoardSettingPopupWindow.item(list: Int, position: Int): View {
        // Lays out again first, since findViewHolderForAdapterPosition returns null for a position
        // the RecyclerView has not bound yet.
        frame()
        return contentView.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Reads a stored JSON list back through Gson as a boardType, the same shape the popup writes,
     * and returns its names.
     */
    private fun stored(key: String) = Gson().fromJson(sp().getString(key), boardType::class.java).names

    @Test
    fun portraitAndLandscapeTurnTheMarqueeAndMarkTheChoice() {
        val (activity, popup) = settings()
        val strip = activity.findViewById<HorizontalScrollView>(R.id.sv_marquee)
        val portrait = popup.row(R.id.tv_screen_orientation_portrait)
        val landscape = popup.row(R.id.tv_screen_orientation_lanscape)
        // Landscape is tapped first so both values are seen to change: landscape stores
        // RotationType 0 and leaves the strip unrotated, portrait stores 1 and turns it 90
        // degrees.
        tap(landscape)
        assertEquals(0, sp().getInt("RotationType", -1))
        assertEquals(0f, strip.rotation, 0f)
        // Exactly one orientation row is selected at a time.
        assertTrue(landscape.isSelected && !portrait.isSelected)
        tap(portrait)
        assertEquals(1, sp().getInt("RotationType", -1))
        assertEquals(90f, strip.rotation, 0f)
        assertTrue(portrait.isSelected && !landscape.isSelected)
    }

    @Test
    fun speedStepsFollowTheirRulesAndZeroPausesTheMarquee() {
        // Held frames keep marqueeAnimator from finishing, so its paused state can be read.
        holdFrames()
        val (activity, popup) = settings()
        // Seeds Speed when from is given, taps a step row and returns what the popup stored; -1
        // stands for a missing value.
        fun step(id: Int, from: Float?): Float {
            from?.let { sp().putFloat("Speed", it) }
            tap(popup.row(id))
            return sp().getFloat("Speed", -1f)
        }
        assertEquals(2f, step(R.id.tv_speed_decelerate, null), 0f) // from the default 4
        assertEquals("2.0x", popup.tv_speed_normal!!.text.toString())
        // At speed 2 the duration is 1750 ms, and at 0.5 in the next test it is 7000 ms; both fit
        // 3500 divided by the speed.
        assertEquals(1750L, activity.marqueeAnimator!!.duration)
        // These cases trace the step size: at or below 1 a step moves by 0.2 (1 to 0.8, 0.8 to 1),
        // above 1 it moves by 2 (8 to 10, 4 to 2).
        assertEquals(0.8f, step(R.id.tv_speed_decelerate, 1f), 0f)
        assertEquals(1f, step(R.id.tv_speed_accelerate, 0.8f), 0f)
        assertEquals(10f, step(R.id.tv_speed_accelerate, 8f), 0f)
        // Decelerating from 0.2 reaches 0, which is stored as 0 and pauses the marquee.
        assertEquals(0f, step(R.id.tv_speed_decelerate, 0.2f), 0f)
        assertTrue(activity.marqueeAnimator!!.isPaused)
        // No seed here, so the step starts from the stored 0; the first non-zero speed resumes the
        // animator.
        assertEquals(0.2f, step(R.id.tv_speed_accelerate, null), 0f)
        assertFalse(activity.marqueeAnimator!!.isPaused)
    }

    @Test
    fun stopPausesAndResumesAndAPresetSetsTheSpeed() {
        holdFrames()
        val (activity, popup) = settings()
        // The test keeps this single reference, so stop, resume and the preset must all act on the
        // same animator.
        val marquee = activity.marqueeAnimator!!
        tap(popup.row(R.id.tv_speed_stop))
        assertTrue(sp().getBoolean("is_Stop") && marquee.isPaused)
        // Stop marks the tv_0 preset row along with itself.
        assertTrue(popup.row(R.id.tv_speed_stop).isSelected && popup.row(R.id.tv_0).isSelected)
        // Tapping tv_0 while stopped clears is_Stop and resumes the marquee.
        tap(popup.row(R.id.tv_0))
        assertFalse(sp().getBoolean("is_Stop") || marquee.isPaused)
        tap(popup.row(R.id.tv_speed_stop))
        // Choosing a preset while stopped both sets the speed and ends the stop.
        tap(popup.row(R.id.tv_speed05))
        assertEquals(0.5f, sp().getFloat("Speed", -1f), 0f)
        assertFalse(sp().getBoolean("is_Stop") || marquee.isPaused)
        assertEquals(7000L, marquee.duration)
        // Preset rows are exclusive: picking one unmarks the one before.
        assertTrue(popup.row(R.id.tv_speed05).isSelected && !popup.row(R.id.tv_0).isSelected)
        tap(popup.row(R.id.tv_speed2))
        assertEquals(2f, sp().getFloat("Speed", -1f), 0f)
        assertTrue(popup.row(R.id.tv_speed2).isSelected && !popup.row(R.id.tv_speed05).isSelected)
    }

    @Test
    fun textSizeStepsAndPresetsResizeTheMarquee() {
        val (activity, popup) = settings()
        val strip = activity.findViewById<HorizontalScrollView>(R.id.sv_marquee)
        // The x the strip is expected to take at preset 24: half the difference between
        // screen_width and screen_heigth.
        val centred = ((activity.screen_width - activity.screen_heigth) / 2).toFloat()
        tap(popup.row(R.id.tv_text_decrease)) // from the default 4, shown 30×
        // Decrease takes the stored size from 4 to 2, which at 30 px per unit gives 60; increase
        // then returns it to 4, which gives 120 px.
        assertEquals(2f, sp().getFloat("testSize", -1f), 0f)
        assertEquals(60f, activity.marquee().textSize, 0f)
        tap(popup.row(R.id.tv_text_increase))
        assertEquals(120f, activity.marquee().textSize, 0f)
        tap(popup.row(R.id.tv_size24)) // presets are shown 4×
        assertEquals(24f, sp().getFloat("testSize", -1f), 0f)
        // Presets use 4 px per unit, so 24 gives 96 and 72 gives 288.
        assertTrue(activity.marquee().textSize == 96f && popup.row(R.id.tv_size24).isSelected)
        assertEquals(centred, strip.x, 0f)
        tap(popup.row(R.id.tv_size72)) // 72 in the default typeface: 100 px further
        assertEquals(288f, activity.marquee().textSize, 0f)
        assertTrue(popup.row(R.id.tv_size72).isSelected && !popup.row(R.id.tv_size24).isSelected)
        assertEquals(centred + 100, strip.x, 0f)
    }

    @Test
    fun glintFlashesTheTextColourUntilTurnedOff() {
        // Keeps colorAnim running between taps so its isRunning state can be checked.
        holdFrames()
        val (activity, popup) = settings()
        val glint = popup.row(R.id.tv_bg_twinkle)
        tap(glint)
        // colorAnim exists once glint is on. Turning glint off is expected to stop it, clear the
        // field and leave the text white.
        val flash = activity.colorAnim!!
        assertTrue(sp().getBoolean("Glint") && glint.isSelected && flash.isRunning)
        tap(glint)
        assertFalse(sp().getBoolean("Glint") || glint.isSelected)
        assertFalse(flash.isRunning)
        assertNull(activity.colorAnim)
        assertEquals(Color.WHITE, activity.marquee().currentTextColor)
    }

    @Test
    fun eachTypefaceIsStoredAppliedAndMarked() {
        val (activity, popup) = settings()
        val rows = listOf(R.id.tv_tf1, R.id.tv_tf2, R.id.tv_tf3, R.id.tv_tf4, R.id.tv_tf5)
        // The five typeface names come from the popup's c_listener in row order, so tapping row i
        // must store fonts[i].
        val fonts = popup.c_listener.run { listOf(str1, str2, str3, str4, str5) }
        rows.forEachIndexed { i, id ->
            val before = activity.marquee().typeface
            tap(popup.row(id))
            assertEquals(fonts[i], sp().getString("Typeface"))
            // Each tap must change the marquee's Typeface object, not just the stored name.
            assertNotSame(before, activity.marquee().typeface)
            // After each tap, only the tapped typeface row is selected.
            rows.forEach { assertEquals(it == id, popup.row(it).isSelected) }
        }
    }

    @Test
    fun textAndBackgroundColourListsApplyTheTappedColour() {
        val (activity, popup) = settings()
        // Position 2 of each colour list. The text list stores its hex string under TEXTCOLOR_STR.
        // The background list stores its hex string under BACKGROUND_PATH and shows it as a
        // ColorDrawable on the picture view.
        tap(popup.item(R.id.hlv_text_color, 2))
        assertEquals("#FF5252", sp().getString(AppConfig.TEXTCOLOR_STR))
        assertEquals(Color.parseColor("#FF5252"), activity.marquee().currentTextColor)
        tap(popup.item(R.id.hlv_bg_color, 2))
        assertEquals("#303F9F", sp().getString(AppConfig.BACKGROUND_PATH))
        assertEquals(View.VISIBLE, activity.picture().visibility)
        assertEquals(Color.parseColor("#303F9F"), (activity.picture().background as ColorDrawable).color)
    }

    @Test
    fun aStoredColourPairSetsBothColours() {
        // Seeds one stored colour pair so rl_backgroup_texcolor has an item at position 0.
        sp().putString("blendent_lis", """{"datas":[{"c_backgroundcolor":"#000000","c_textcolor":"#FFFFFF"}]}""")
        val (activity, popup) = settings()
        // One tap sets both halves of the pair: the background path and the text colour.
        tap(popup.item(R.id.rl_backgroup_texcolor, 0))
        assertEquals("#000000", sp().getString(AppConfig.BACKGROUND_PATH))
        assertEquals("#FFFFFF", sp().getString(AppConfig.TEXTCOLOR_STR))
        assertEquals(Color.WHITE, activity.marquee().currentTextColor)
        assertEquals(View.VISIBLE, activity.picture().visibility)
        assertEquals(Color.BLACK, (activity.picture().background as ColorDrawable).color)
    }

    @Test
    fun theAddTileOpensThePickerAndThePickedImageIsSavedShownAndApplied() {
        ShadowPausedAsyncTask.overrideExecutor(InlineExecutorService()) // AndPermission checks on an AsyncTask
        // Both storage permissions are granted up front, so tapping the add tile goes straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val (activity, popup) = settings()
        // The add tile is the first child of the local adapter's footer.
        tap(popup.localAdapter!!.footerLayout!!.getChildAt(0))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        assertEquals(BoardSettingPopupWindow.REQUEST_CODE_IMG, picker.requestCode)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/p.jpg")))
        // What is stored is the URI's path without its scheme; it is added to the stored list and
        // the adapter and becomes the current background.
        assertEquals(listOf("/sdcard/p.jpg"), stored(AppConfig.BOARD_LOCALPATH))
        assertEquals(listOf("/sdcard/p.jpg"), popup.localAdapter!!.data)
        assertEquals("/sdcard/p.jpg", sp().getString(AppConfig.BACKGROUND_PATH))
        assertEquals(View.VISIBLE, activity.picture().visibility)
    }

    @Test
    fun aLocalImageOrVideoIsAppliedAndDeletingTheCurrentOneLeavesBlack() {
        // One image and one video: the extension decides whether the picture view or the video
        // view is shown, and the upper-case JPEG still counts as an image.
        sp().putString(AppConfig.BOARD_LOCALPATH, """{"names":["/sdcard/a.JPEG","/sdcard/b.mp4"]}""")
        val (activity, popup) = settings()
        tap(popup.item(R.id.hlv_video_local, 1))
        assertEquals("/sdcard/b.mp4", sp().getString(AppConfig.BACKGROUND_PATH))
        assertTrue(activity.video().visibility == View.VISIBLE && activity.picture().visibility == View.GONE)
        tap(popup.item(R.id.hlv_video_local, 0))
        assertEquals("/sdcard/a.JPEG", sp().getString(AppConfig.BACKGROUND_PATH))
        assertTrue(activity.picture().visibility == View.VISIBLE && activity.video().visibility == View.GONE)
        assertNull(activity.picture().colorFilter) // the black of the switch is not left over the image
        fun delete(position: Int) {
            // A long press opens a confirmation dialog, and idle lets it show before it is
            // fetched.
            popup.item(R.id.hlv_video_local, position).performLongClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("是否删除?", dialog.message())
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        delete(1) // not the current one: the background stays
        assertEquals(listOf("/sdcard/a.JPEG"), stored(AppConfig.BOARD_LOCALPATH))
        assertEquals(stored(AppConfig.BOARD_LOCALPATH), popup.localAdapter!!.data)
        assertEquals("/sdcard/a.JPEG", sp().getString(AppConfig.BACKGROUND_PATH))
        delete(0)
        assertTrue(stored(AppConfig.BOARD_LOCALPATH)!!.isEmpty() && popup.localAdapter!!.data.isEmpty())
        // With the current background deleted, BACKGROUND_PATH holds opaque black as a colour
        // string.
        assertEquals("#ff000000", sp().getString(AppConfig.BACKGROUND_PATH))
        assertEquals(Color.BLACK, (activity.picture().background as ColorDrawable).color)
    }

    @Test
    fun storedOnlineVideoAndMusicListsApplyTheTappedItem() {
        // Stored out of order: the popup lists them by name.
        sp().putString(AppConfig.BOARD_BACKGROUND_HTTP,
            """{"items":[{"resource_name":"b","local_url":"file:///b.mp4"},{"resource_name":"a","local_url":"file:///a.mp4"}]}""")
        sp().putString(AppConfig.BOARD_MUSIC_HTTP,
            """{"items":[{"resource_name":"b","local_url":"file:///b.mp3"},{"resource_name":"a","local_url":"file:///a.mp3"}]}""")
        // Registers each track with ShadowMediaPlayer, with a 1000 ms duration and no preparation
        // delay, so the shadowed player can load and play it.
        listOf("file:///a.mp3", "file:///b.mp3").forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        // Built through a controller rather than launch() so the activity can be paused and
        // resumed later.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        tap(activity.findViewById(R.id.iv_setting))
        frame()
        val popup = activity.pop_board_setting!!
        // Position 1 in the name-sorted list is b, so b.mp4 must be applied even though it was
        // stored first.
        tap(popup.item(R.id.hlv_video_bg, 1))
        assertEquals(1, sp().getInt(AppConfig.BACKGROUNDHTTP_VIDEO_POSITION, -1))
        assertEquals("file:///b.mp4", sp().getString(AppConfig.BACKGROUND_PATH))
        assertEquals(View.VISIBLE, activity.video().visibility)
        tap(popup.item(R.id.hlv_music_bg, 1))
        assertEquals(1, sp().getInt(AppConfig.BACKGROUNDHTTP_MUSIC_POSITION, -1))
        // MusicPlayer's old_path is expected to hold the tapped track's local_url, and its player
        // to be playing it.
        assertEquals("file:///b.mp3", MusicPlayer.get().old_path)
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        // The saved index counts in the listed (name) order, so a resume plays the same track.
        main.pause().resume()
        assertEquals("file:///b.mp3", MusicPlayer.get().old_path)
    }

    @Test
    fun closeDismissesThePopupAndBringsThePanelBack() {
        val (activity, popup) = settings()
        val panel = activity.findViewById<View>(R.id.ll_bottom_panel)
        // The bottom panel is hidden while the popup is open and must come back on close.
        assertEquals(View.GONE, panel.visibility)
        tap(popup.row(R.id.iv_close))
        assertFalse(popup.isShowing)
        assertEquals(View.VISIBLE, panel.visibility)
    }
}
