/*
 * Checks two screens reached from the main screen's drawer. Each test taps a drawer row and takes
 * the intent the main activity started. It then builds the target activity with that intent, so
 * the screen sees the same extras the drawer sends. The browser test reads the title, the URL the
 * WebView last loaded and the back button. The feedback test sends an empty entry and a real one,
 * then opens a second instance to show the entry was kept.
 */
package com.fensazo.barrage

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensazo.barrage.feed.FeedbackListActivity
import com.fensazo.barrage.ui.BrowserUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The browser page and the help and feedback screen, as the drawer opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Returns the intent rather than an activity, because Robolectric only records the start; each
     * caller builds the screen itself from it.
     */
    private fun openFromDrawer(row: Int): Intent {
        val main = launch()
        tap(main.findViewById<View>(row))
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun browserShowsThePageOfItsUrlUnderItsNameAndGoesBack() {
        val intent = openFromDrawer(R.id.ll_yinsizhengce)
        val browser = Robolectric.buildActivity(BrowserUsActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", browser.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://docs.example/privacy_policy.html",
            shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        tap(browser.findViewById(R.id.tv_back))
        assertTrue(browser.isFinishing)
    }

    @Test
    fun feedbackIsSentListedAndKeptAndAnEmptyOneRefused() {
        val intent = openFromDrawer(R.id.ll_help)
        val feedback = Robolectric.buildActivity(FeedbackListActivity::class.java, intent).setup().get()
        tap(feedback.findViewById(R.id.tv_send))
        assertEquals("内容不能为空", toast())
        feedback.findViewById<EditText>(R.id.et_feedback).setText("字太小")
        tap(feedback.findViewById(R.id.tv_send))
        assertEquals("", feedback.findViewById<EditText>(R.id.et_feedback).text.toString())
        assertEquals(listOf("字太小"), feedback.adapter.data.map { it.content })
        val reopened = Robolectric.buildActivity(FeedbackListActivity::class.java, intent).setup().get()
        // Lets work posted on the main looper run before the reopened list's item count is read.
        idle()
        assertEquals(1, reopened.findViewById<RecyclerView>(R.id.rv_feedback).adapter!!.itemCount)
        assertEquals(listOf("字太小"), reopened.adapter.data.map { it.content })
    }
}
