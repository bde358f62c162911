/*
 * Checks the two rules behind free sending and payment. checkVipOutOffTime decides from an
 * UpdateBean's vip time whether the VIP has lapsed. isSwtOpen reads a switch code from the
 * UpdateBean stored in DataSaveUtils.
 */
package com.fensazo.barrage

import com.gtdev5.geetolsdk.mylibrary.beans.Swt
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.beans.Vip
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.fensazo.barrage.utils.checkVipOutOffTime
import com.fensazo.barrage.utils.isSwtOpen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The VIP expiry and switch rules that free sending and paying rest on. */
@RunWith(RobolectricTestRunner::class)
class VipRulesTest {

    /**
     * A null time leaves vip itself null, which covers having no VIP record at all.
     */
    private fun expired(time: String?) =
        checkVipOutOffTime(UpdateBean().apply { vip = time?.let { Vip().apply { this.time = it } } })

    @Test
    fun vipExpiresWithoutARecordOnAPastDateOrAnUnreadableOneAndNeverWhenPermanent() {
        // One day in milliseconds, 86,400,000, used to build yesterday's and tomorrow's dates in
        // yyyy-MM-dd form.
        val day = 24 * 3600 * 1000L
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        assertEquals(true, expired(null))
        assertEquals(true, expired(""))
        assertEquals(false, expired("永久"))
        assertEquals(true, expired(format.format(Date(System.currentTimeMillis() - day))))
        // Today's date counts as not expired, so the last day is included.
        assertEquals(false, expired(format.format(Date())))
        assertEquals(false, expired(format.format(Date(System.currentTimeMillis() + day))))
        assertEquals(true, expired("明年"))
    }

    @Test
    fun aSwitchIsOpenOnlyWhenItsFirstEntryHasVal1One() {
        val update = UpdateBean()
        update.swt = listOf(Swt().apply { code = "S1"; val1 = 1 }, Swt().apply { code = "S2"; val1 = 0 },
            Swt().apply { code = "S1"; val1 = 0 })
        DataSaveUtils.getInstance().setUpdate(update)
        assertEquals(true, "S1".isSwtOpen())
        assertEquals(false, "S2".isSwtOpen())
        assertEquals(false, "S3".isSwtOpen())
    }
}
