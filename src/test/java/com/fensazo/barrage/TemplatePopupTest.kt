/*
 * Drives the template popup that the drawer's template row opens. It reads state from three
 * places: the rows of its BoardPopupAdapter, the board_typelis JSON that keeps them, and the
 * marquee text on MainActivity. A template is chosen by tapping its row, which shows the row's
 * check icon, and the send, edit and delete buttons act on that choice; with nothing chosen they
 * toast and change nothing. Adding and editing go through a BoardEditDialog whose confirm refuses
 * empty text. While the VIP record is expired, a free-send counter limits sending and opens the
 * VIP screen when it runs out.
 */
package com.fensazo.barrage

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.beans.Vip
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.fensazo.barrage.adapter.BoardPopupAdapter
import com.fensazo.barrage.bean.boardType
import com.fensazo.barrage.utils.AppConfig
import com.fensazo.barrage.widget.BoardEditDialog
import com.fensazo.barrage.widget.BoardPopupWindow
import com.fensazo.barrage.widget.MyTextView
import com.tag.core.ui.VipCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The template popup, opened from the drawer's 模板 row. */
@RunWith(RobolectricTestRunner::class)
class TemplatePopupTest {

    /**
     * The four templates the popup lists on first launch, in order.
     */
    private val defaults = listOf("生日快乐", "欢迎光临", "加油", "我爱你")

    private fun MainActivity.marquee() = findViewById<MyTextView>(R.id.tv_marquee_text).text.toString()

    private fun MainActivity.openTemplates(): BoardPopupWindow {
        tap(findViewById(R.id.ll_muban))
        return latestPopup() as BoardPopupWindow
    }

    private fun BoardPopupWindow.list() = contentView.findViewById<RecyclerView>(R.id.rl_marquee_word)
    private fun BoardPopupWindow.rows() = (list().adapter as BoardPopupAdapter).data.toList()
    private fun BoardPopupWindow.row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Fetches the row's view, lets pending work run, then taps it.
     */
    private fun BoardPopupWindow.select(i: Int) = tap(row(i).also { idle() })
    /**
     * A row counts as selected when its iv_board_select icon is visible.
     */
    private fun BoardPopupWindow.marked(i: Int) = row(i).findViewById<View>(R.id.iv_board_select).visibility == View.VISIBLE
    private fun BoardPopupWindow.press(id: Int) = tap(contentView.findViewById<TextView>(id))

    private fun dialog() = ShadowDialog.getLatestDialog() as BoardEditDialog
    /**
     * Fills the edit dialog's box and taps confirm, looking up the latest dialog again each time.
     */
    private fun confirm(text: String) {
        dialog().findViewById<EditText>(R.id.et).setText(text)
        tap(dialog().findViewById(R.id.tv_confirm))
    }

    private fun stored() = Gson().fromJson(sp().getString("board_typelis"), boardType::class.java).names!!.toList()

    @Test
    fun theSavedTemplatesAreListedAndTheSelectedOneIsSent() {
        val activity = launch()
        val popup = activity.openTemplates()
        assertTrue(popup.isShowing)
        assertEquals(defaults, popup.rows())
        popup.select(1)
        assertTrue(popup.marked(1))
        popup.press(R.id.tv_send)
        assertEquals("欢迎光临", activity.marquee())
        assertFalse(popup.isShowing)
    }

    @Test
    fun addPutsTheNewTextFirstAndStoresItAndRefusesAnEmptyBox() {
        val popup = launch().openTemplates()
        popup.press(R.id.tv_marquee_add)
        // An empty confirm shows a toast and leaves the dialog open for another try.
        confirm("")
        assertEquals("内容不能为空", toast())
        assertTrue(dialog().isShowing)
        confirm("新年好")
        assertFalse(dialog().isShowing)
        // New text goes to the front, and the stored list matches the adapter exactly.
        assertEquals(listOf("新年好") + defaults, popup.rows())
        assertEquals(popup.rows(), stored())
    }

    @Test
    fun editReplacesTheSelectedTemplateAndStoresIt() {
        val popup = launch().openTemplates()
        popup.select(2)
        popup.press(R.id.tv_edit)
        assertEquals("加油", dialog().findViewById<EditText>(R.id.et).text.toString())
        confirm("加油加油")
        // Edit replaces the text in place and keeps its position.
        assertEquals(listOf("生日快乐", "欢迎光临", "加油加油", "我爱你"), popup.rows())
        assertEquals(popup.rows(), stored())
    }

    @Test
    fun deleteRemovesTheSelectedTemplateAndStoresIt() {
        val popup = launch().openTemplates()
        popup.select(0)
        popup.press(R.id.tv_marquee_delete)
        assertEquals(defaults.drop(1), popup.rows())
        assertEquals(popup.rows(), stored())
    }

    @Test
    fun withNothingSelectedSendEditAndDeleteAskForATemplateAndCloseLeavesTheText() {
        val activity = launch()
        val popup = activity.openTemplates()
        for (id in listOf(R.id.tv_send, R.id.tv_edit, R.id.tv_marquee_delete)) {
            ShadowToast.reset()
            popup.press(id)
            assertEquals("请选择模板", toast())
        }
        // None of the three refused actions wrote anything.
        assertEquals(defaults, stored())
        popup.press(R.id.iv_close)
        assertFalse(popup.isShowing)
        // Closing without sending leaves the marquee at its default text.
        assertEquals("手机跑马灯", activity.marquee())
    }

    /**
     * Turns on isOpen, gives n free sends and sets a VIP expiry in the past, so the counter
     * applies.
     */
    private fun freeSends(n: Int) {
        sp().putBoolean("isOpen", true)
        sp().putInt(AppConfig.FREE_NUMBER, n)
        DataSaveUtils.getInstance().setUpdate(UpdateBean().apply { vip = Vip().apply { time = "2000-01-01" } })
    }

    @Test
    fun freeSendsCountDownWhileTheVipIsExpiredAndAtZeroOpenTheVipScreen() {
        freeSends(2)
        val activity = launch()
        activity.openTemplates().run { select(0); press(R.id.tv_send) }
        // With 2 free sends, the first send goes through and leaves 1.
        assertEquals("剩余免费次数:1", toast())
        assertEquals("生日快乐", activity.marquee())
        activity.openTemplates().run { select(1); press(R.id.tv_send) }
        // The second send uses up the last one: the text is still sent, and the VIP screen opens
        // as well.
        assertEquals(VipCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0, sp().getInt(AppConfig.FREE_NUMBER))
        assertEquals("欢迎光临", activity.marquee())
        val popup = activity.openTemplates()
        popup.run { select(2); press(R.id.tv_send) }
        // At 0 the send is refused with a toast, the popup closes and the text stays as it was;
        // the counter stays at 0 rather than going below it.
        assertEquals("免费次数已用完，开通会员畅享所有功能", toast())
        assertFalse(popup.isShowing)
        assertEquals(0, sp().getInt(AppConfig.FREE_NUMBER))
        assertNotEquals("加油", activity.marquee())
    }

    /** Mended slips: the selection follows its text through add, delete and edit. */
    @Test
    fun theSelectionFollowsItsTextThroughAddDeleteAndEdit() {
        val activity = launch()
        val popup = activity.openTemplates()
        popup.select(1)
        popup.press(R.id.tv_marquee_add)
        confirm("新的")
        // Adding puts the new text at position 0, so the selected template moves from 1 to 2 and
        // stays marked.
        assertTrue(popup.marked(2))
        popup.press(R.id.tv_edit)
        assertEquals("欢迎光临", dialog().findViewById<EditText>(R.id.et).text.toString())
        confirm("欢迎再来")
        popup.press(R.id.tv_send)
        assertEquals("欢迎再来", activity.marquee())

        val again = activity.openTemplates()
        // Reopening keeps the selection on the edited text at position 2.
        assertTrue(again.marked(2))
        again.press(R.id.tv_marquee_delete)
        assertEquals(listOf("新的", "生日快乐", "加油", "我爱你"), stored())
        // After the selected template is deleted nothing is selected, so send is refused and the
        // popup stays open.
        again.press(R.id.tv_send)
        assertEquals("请选择模板", toast())
        assertTrue(again.isShowing)
    }
}
