/*
 * For each kind of pressed item (link, image, email and phone number), the test sets what the
 * WebView reports under the finger, opens the context menu and taps one row. It then checks either
 * the clipboard or the Intent the activity started. Rows are picked by position, so each index's
 * expected effect follows the order of items the app builds for that kind.
 */
package com.fennotor.ui.browser

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.webkit.WebView.HitTestResult
import androidx.appcompat.app.AlertDialog
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView

/** A long press on the page opens the menu of what was pressed; each item hands it on or copies it. */
@RunWith(RobolectricTestRunner::class)
class LongPressMenuTest {
    /**
     * Set at the start of the test, before choose and copied read it.
     */
    private lateinit var activity: FennotorHomeActivity

    /** Long-presses a [type] item of the page, [extra] as the WebView reports it, and taps the menu row [row]. */
    private fun choose(type: Int, extra: String, row: Int): Intent? {
        val web = (AppStart.shown(activity) as FennotorFragment).binding.wvFennotor
        // The shadow's hit-test result stands in for what a real WebView reports at the pressed
        // point, and the app builds the menu from it.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, extra))
        // Cleared so that the value returned below can only be an activity started by this row; it
        // is null when the row copies instead.
        shadowOf(activity).clearNextStartedActivities()
        // A long press on a device's WebView opens the view's context menu (Robolectric's WebView has no touch handling).
        web.showContextMenu()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Both position and id are the row index, so the dialog's click listener receives the
        // index it would get from a real tap.
        menu.listView.performItemClick(menu.listView.getChildAt(row), row, row.toLong())
        // Runs the work the click posted, such as starting the activity or writing the clipboard,
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        menu.dismiss()
        // Null when the row started no activity, as with the copy rows.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The first item of the primary clip; the !! throws if nothing was copied.
     */
    private fun copied() = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun eachKindsItemsHandOnOrCopyWhatWasPressed() {
        activity = AppStart.toBrowser()
        val link = "https://example.org/page"
        choose(HitTestResult.SRC_ANCHOR_TYPE, link, 1)
        assertEquals(link, copied())
        // Row 4 of a link's menu shares it, and the text only has to contain the link.
        assertTrue(choose(HitTestResult.SRC_ANCHOR_TYPE, link, 4)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))

        val image = "https://example.org/owl.png"
        choose(HitTestResult.IMAGE_TYPE, image, 1)
        assertEquals(image, copied())
        assertEquals(image, choose(HitTestResult.IMAGE_TYPE, image, 3)!!.getStringExtra(Intent.EXTRA_TEXT))

        val mail = "owl@example.org"
        // Row 0 of an email's menu writes a message, so the address travels as an array in
        // EXTRA_EMAIL.
        val send = choose(HitTestResult.EMAIL_TYPE, mail, 0)!!
        assertEquals(Intent.ACTION_SENDTO, send.action)
        assertArrayEquals(arrayOf(mail), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(mail, choose(HitTestResult.EMAIL_TYPE, mail, 1)!!.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        choose(HitTestResult.EMAIL_TYPE, mail, 2)
        assertEquals(mail, copied())

        val phone = "+441632960000"
        val dial = choose(HitTestResult.PHONE_TYPE, phone, 0)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The plus sign may come back encoded as %2B in the tel: URI, so it is turned back before
        // the comparison.
        assertEquals("tel:$phone", dial.data.toString().replace("%2B", "+"))
        assertEquals("sms", choose(HitTestResult.PHONE_TYPE, phone, 1)!!.data!!.scheme)
        val contact = choose(HitTestResult.PHONE_TYPE, phone, 2)!!
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, contact.action)
        assertEquals(phone, contact.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        choose(HitTestResult.PHONE_TYPE, phone, 3)
        assertEquals(phone, copied())
    }
}
