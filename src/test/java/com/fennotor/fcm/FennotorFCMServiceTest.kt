package com.fennotor.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import com.fennotor.ui.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message with a picture, as Google Play services hands it to the app, shows the picture. */
@RunWith(RobolectricTestRunner::class)
class FennotorFCMServiceTest {
    @Test
    fun aPushMessageWithAnImageShowsItsBigPicture() {
        AppStart.toBrowser()
        val app = RuntimeEnvironment.getApplication()
        // Only Google Play services holds the permission that the push receiver asks of its sender.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND")
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("from", "1234567890").putExtra("google.message_id", "0:1")
            .putExtra("title", "A new owl").putExtra("body", "Night Owl is back")
            .putExtra("imageUrl", System.getProperty("fennotor.services.url") + "art/theme.png"))
        // The receiver starts the messaging service, which the system then runs.
        var event: Intent? = null
        AppStart.waitFor {
            event = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == "com.google.firebase.MESSAGING_EVENT" }
            event != null
        }
        Robolectric.buildService(FennotorFCMService::class.java, event!!).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppStart.waitFor { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("A new owl", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(Notification.BigPictureStyle::class.java.name, shown.extras.getString(Notification.EXTRA_TEMPLATE))
        assertNotNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java))
    }
}
