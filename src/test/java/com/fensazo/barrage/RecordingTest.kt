/*
 * Tests screen recording started from the drawer row, the more popup and the settings popup. Each
 * path shows a confirmation prompt. Confirming runs AndPermission for storage and audio, then
 * starts the system capture intent with request code 1, which the test answers with a fake
 * projection binder. With AVC and AAC encoders registered on the shadow codec list, the recorder
 * writes an mp4 under Board until a screen tap stops it, and the file is then scanned into the
 * gallery. A failing encoder, an uncreatable folder and a refused permission each leave nothing
 * recording.
 */
package com.fensazo.barrage

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.yanzhenjie.permission.bridge.BridgeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File

/** Screen recording from the drawer, the more popup and the settings popup. */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {

    /**
     * These are the permissions the record path requests. The permission test compares the request
     * to this exact list in this order.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)

    private fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)

    /** Idles the main looper until cond holds, at most 5 s (encoder lookups and the recorder use threads). */
    private fun poll(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!cond()) {
            if (System.currentTimeMillis() > end) return false
            // Sleeping lets the background threads make progress between idles of the main looper.
            Thread.sleep(10)
            idle()
        }
        return true
    }

    private fun encoder(mime: String, colors: IntArray?): MediaCodecInfo {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
        // COLOR_FormatSurface lets the video encoder take its input from a surface, which screen
        // capture renders into. The audio encoder takes no colour formats.
        val caps = CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
            .setProfileLevels(arrayOf()).setColorFormats(colors).build()
        // The name host.<mime> is what ShadowMediaCodec.addEncoder uses later to attach a failing
        // config to the audio encoder.
        return MediaCodecInfoBuilder.newBuilder().setName("host.$mime").setIsEncoder(true).setCapabilities(caps).build()
    }

    /** MainActivity on a host with AVC and AAC encoders, once its encoder lookups have answered. */
    private fun launchWithEncoders(): MainActivity {
        ShadowMediaCodecList.addCodec(encoder("video/avc", intArrayOf(CodecCapabilities.COLOR_FormatSurface)))
        ShadowMediaCodecList.addCodec(encoder("audio/mp4a-latm", null))
        val activity = launch()
        // The activity looks up encoders on other threads, so recording can only start once both
        // infos are set.
        assertTrue(poll { activity.video_info != null && activity.audio_info != null })
        return activity
    }

    private fun prompt() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.press(which: Int) = tap(getButton(which))

    private fun MainActivity.openRecordFromDrawer() = tap(findViewById(R.id.ll_share_wx))

    private fun MainActivity.panel() = findViewById<LinearLayout>(R.id.ll_bottom_panel).visibility

    private fun MainActivity.captureIntent() = getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent()

    /** Request codes of the screen-capture intents started since the last call. */
    private fun MainActivity.captures(): List<Int> = generateSequence { shadowOf(this).nextStartedActivityForResult }
        .filter { it.intent.filterEquals(captureIntent()) }.map { it.requestCode }.toList()

    private fun MainActivity.assertNothingStarted() {
        assertEquals(listOf<Int>(), captures())
        assertNull(mRecorder)
        assertFalse(sp().getBoolean("is_recording"))
    }

    @Test
    fun drawerMoreAndSettingsEachPromptAndCancelOnlyClosesThePrompt() {
        grantPermissions()
        val activity = launch()
        // The drawer's row, then the more and settings popups' rows (0: no popup).
        for ((button, row) in listOf(0 to R.id.ll_share_wx, R.id.tv_marquee_more to R.id.ll_share_video, R.id.iv_setting to R.id.tv_save_video)) {
            if (button == 0) tap(activity.findViewById(row))
            else { tap(activity.findViewById(button)); tap(latestPopup().contentView.findViewById(row)) }
            val dialog = prompt()
            assertTrue(dialog.isShowing)
            assertEquals("点击确定,开始录制,\n点击屏幕,结束录制。", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Opening the prompt closes the popup the row came from.
            if (button != 0) assertFalse(latestPopup().isShowing)
            dialog.press(DialogInterface.BUTTON_NEGATIVE)
            assertFalse(dialog.isShowing)
            // Cancel leaves the panel shown and starts nothing: no capture request, no recorder
            // and no is_recording flag.
            assertEquals(View.VISIBLE, activity.panel())
            activity.assertNothingStarted()
        }
    }

    /** The system's side of a capture grant; it notes when the app stops the projection. */
    private class Projection : Binder() {
        /**
         * The stop call's transaction code is read by reflection from the platform's
         * IMediaProjection stub. The binder can then recognize that call among the transactions it
         * receives.
         */
        private val stop = Class.forName("android.media.projection.IMediaProjection\$Stub").getDeclaredField("TRANSACTION_stop")
            .apply { isAccessible = true }.getInt(null)
        var stopped = false

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code == stop) stopped = true
            // Other transactions, and stop itself, still pass to Binder's default handling.
            return super.onTransact(code, data, reply, flags)
        }
    }

    /** Confirms the drawer's prompt and grants the capture that it asks for. */
    private fun MainActivity.startRecording(projection: Projection = Projection()) {
        openRecordFromDrawer()
        prompt().press(DialogInterface.BUTTON_POSITIVE)
        val capture = shadowOf(this).nextStartedActivityForResult
        // Request code 1 is the capture request. The equality check against a fresh capture intent
        // shows the app asked for screen capture.
        assertEquals(1, capture.requestCode)
        assertTrue(captureIntent().filterEquals(capture.intent))
        // The projection binder goes where MediaProjectionManager.getMediaProjection reads it.
        val grant = Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projection) }
        shadowOf(this).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtras(grant))
    }

    private fun MainActivity.stopReceivers() =
        shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(Intent(ACTION_STOP)).size

    @Test
    fun confirmRecordsTheScreenUnderBoardUntilATapThenSavesItToTheGallery() {
        grantPermissions()
        val activity = launchWithEncoders()
        activity.startRecording()

        val board = File(Environment.getExternalStorageDirectory(), "Board")
        // The file appears from another thread. Exactly one is expected, named S_video followed by
        // 14 digits and .mp4.
        assertTrue(poll { board.listFiles()?.size == 1 })
        val video = board.listFiles()!!.single()
        assertTrue(video.name.matches(Regex("S_video\\d{14}\\.mp4")))
        // Waits until the encoders have written some data.
        assertTrue(poll { video.length() > 0 })
        assertTrue(sp().getBoolean("is_recording"))
        assertEquals(1, activity.stopReceivers())

        // The panel state is noted before the stopping tap, so the test can show that tap leaves
        // it unchanged.
        val panel = activity.panel()
        tap(activity.findViewById(R.id.ll_marquee_panel))
        assertNull(activity.mRecorder)
        assertEquals(listOf(video.absolutePath), ShadowMediaScannerConnection.getSavedPaths().toList())
        assertEquals("录制完成请在系统相册查看", toast())
        assertFalse(sp().getBoolean("is_recording"))
        assertEquals(0, activity.stopReceivers())
        // The stopping tap does not toggle the panel.
        assertEquals(panel, activity.panel())
    }

    @Test
    fun aRecordingThatFailsIsNeitherSavedNorAnnounced() {
        grantPermissions()
        // The audio encoder breaks on the first microphone buffer.
        ShadowMediaCodec.addEncoder("host.audio/mp4a-latm", ShadowMediaCodec.CodecConfig(4096, 4096) { _, _ -> throw IllegalStateException("encoder fault") })
        val activity = launchWithEncoders()
        activity.startRecording()
        // The failure path clears mRecorder on its own, without a tap. Nothing is scanned, no
        // toast appears, and the flag and receiver are cleared.
        assertTrue(poll { activity.mRecorder == null })
        assertEquals(listOf<String>(), ShadowMediaScannerConnection.getSavedPaths().toList())
        assertNull(toast())
        assertFalse(sp().getBoolean("is_recording"))
        assertEquals(0, activity.stopReceivers())
    }

    @Test
    fun withoutTheBoardFolderTheCaptureIsStoppedAndNothingRecords() {
        grantPermissions()
        val activity = launchWithEncoders()
        // The storage root is a plain file, so Board cannot be made under it.
        Environment.getExternalStorageDirectory().apply { deleteRecursively(); writeText("") }
        val projection = Projection()
        activity.startRecording(projection)
        // The granted capture is stopped through the binder rather than left running.
        assertTrue(projection.stopped)
        assertNull(activity.mRecorder)
        assertFalse(sp().getBoolean("is_recording"))
    }

    /** AndPermission's request screen as the system shows it, answered by the user. */
    private fun MainActivity.answerPermissionRequest(grant: Boolean) {
        var ask: Intent? = null
        // AndPermission starts its request screen asynchronously, so the test polls for the
        // intent.
        assertTrue(poll { ask = shadowOf(this).nextStartedActivity; ask != null })
        assertEquals(BridgeActivity::class.java.name, ask!!.component!!.className)
        // The bridge activity is built from the app's own intent, so it makes AndPermission's
        // actual request.
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, ask).setup().get()
        val request = shadowOf(bridge).lastRequestedPermission
        assertEquals(perms.toList(), request.requestedPermissions.toList())
        if (grant) grantPermissions()
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every permission gets the same answer. On a grant, the permissions are granted in the
        // shadow application first, so AndPermission's recheck sees them.
        bridge.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { result })
        idle()
    }

    @Test
    fun withoutThePermissionsConfirmAsksForThemAndOnlyAGrantStartsTheCapture() {
        // AndPermission checks the answer in an AsyncTask: run it in step with the main looper.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        val activity = launch()
        activity.openRecordFromDrawer()
        prompt().press(DialogInterface.BUTTON_POSITIVE)
        activity.answerPermissionRequest(grant = false)
        // After a denial, no capture, recorder or flag is started.
        activity.assertNothingStarted()
        activity.openRecordFromDrawer()
        prompt().press(DialogInterface.BUTTON_POSITIVE)
        activity.answerPermissionRequest(grant = true)
        // Only the granted second attempt starts a capture, and exactly one, with code 1.
        assertEquals(listOf(1), activity.captures())
    }
}
