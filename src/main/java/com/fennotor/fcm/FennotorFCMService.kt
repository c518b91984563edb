/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification, and forwards
 * refreshed push tokens to AppSettings. onMessageReceived reads the title, body, ticker and image
 * from the message's notification part, falling back to its data map. On Android O and later it
 * picks a channel through ensureChannel, and a tap opens FennotorHomeActivity. When an image URL
 * is present, Picasso downloads it synchronously and BigPictureStyle shows it. If the download
 * fails, the error is logged and the text style is kept.
 */
package com.fennotor.fcm

import analytics.Analytics
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import app.logging.AppLogger
import app.settings.AppSettings

class FennotorFCMService: FirebaseMessagingService() {

  // region - life cycle

  override fun onMessageReceived(message: RemoteMessage) {
    Analytics.getInstance().log("On new FCM message Received")
    AppLogger.logError("onMessageReceived")
    AppLogger.logError("Notification Data: ${message.data}")

    val notificationFCM = message.notification
    if (notificationFCM != null) {
      AppLogger.logError("Message Notification: $notificationFCM")
      AppLogger.logError("Message Notification Title: ${notificationFCM.title ?: message.data["title"]}")
      AppLogger.logError("Message Notification Body: ${notificationFCM.body ?: message.data["body"]}")
      AppLogger.logError("Message Notification Image Url: ${notificationFCM.imageUrl ?: message.data["imageUrl"]}")
    }

    //Get Required Instances
    var notificationChannel: NotificationChannel? = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = message.data["android_channel_id"]
      val channelName: String
      val id: String
      // A channel id from the data map is used only if AppSettings.nftEventNames contains it, and
      // its mapped value becomes the channel name. A missing or unknown id goes to the fixed
      // here_from_us channel.
      if (channelId != null && AppSettings.nftEventNames.containsKey(channelId)) {
        id = channelId
        channelName = AppSettings.nftEventNames[channelId]!!
      } else {
        id = "here_from_us"
        channelName = "Here From Us"
      }
      //Get Channel
      notificationChannel = ensureChannel(id, channelName)
    }

    //Build notification
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val builder = Notification.Builder(this)

    // Notification Title
    builder.setContentTitle(message.notification?.title ?: message.data["title"])

    // notification text
    builder.setContentText(message.notification?.body ?: message.data["body"])

    // Notification Small icon
    builder.setSmallIcon(R.drawable.ic_push_notification)
    builder.setColor(getColor(R.color.br_3))

    // Set Content Intent
    val intent = Intent(this, FennotorHomeActivity::class.java)
    val PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent,
    // which is updated in place. Android 12 and later require an explicit mutability flag such as
    // FLAG_IMMUTABLE.
    val pendingIntent = PendingIntent.getActivity(this, 0, intent, PENDING_INTENT_FLAGS)
    builder.setContentIntent(pendingIntent)

    // Set Channel Id
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // This is non-null on O and later, because ensureChannel then returns either the found
      // channel or the one it just created.
      builder.setChannelId(notificationChannel?.id)
    }

    // Default behaviour
    builder.setStyle(Notification.BigTextStyle())

    // Check if Notification has an Image
    val imageUrl = message.notification?.imageUrl ?: message.data["imageUrl"]
    if (imageUrl != null) {
      Analytics.getInstance().log("notification has an IMAGE")
      try {
        val imageLoader = Picasso.get()
        // Uses the notification's Uri when it is set, and otherwise parses the data-map URL. The
        // !! holds because, in that branch, imageUrl could only have come from the data map.
        val req = imageLoader.load(message.notification?.imageUrl ?: Uri.parse(message.data["imageUrl"]!!))
        // get() blocks until the bitmap has loaded. Any exception skips the style change below, so
        // BigTextStyle stays in place.
        val bi = req.get()

        Analytics.getInstance().log("notification image downloaded size:${bi.byteCount} (in bytes)")

        val style = Notification.BigPictureStyle().bigPicture(bi)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          // On Android 12 and later the picture also shows while the notification is collapsed.
          style.showBigPictureWhenCollapsed(true)
        }
        builder.setStyle(style)
      } catch (e: Exception) {
        AppLogger.logException(e)
      }
    }


    // Notification Ticker text
    builder.setTicker(message.notification?.ticker ?: message.data["title"])

    // Cancel notification on tap
    builder.setAutoCancel(true)

    // Build notification
    val not = builder.build()
    // The current time in milliseconds, truncated to Int, serves as the notification id. Each
    // message therefore posts a new notification instead of replacing an earlier one.
    notificationManager.notify(System.currentTimeMillis().toInt(), not)

    Analytics.getInstance().log("notification notified")

  }

  override fun onDeletedMessages() {
    AppLogger.logError("onDeletedMessages")
  }

  override fun onNewToken(token: String) {
    AppLogger.logError("New Token received")

    Analytics.getInstance().log("On new FCM Token received")
    // Each refreshed token is stored as the device's push notification id.
    AppSettings.instance.updateDevicePushNotificationId(token)
  }

  // endregion

  // region - Channels

  fun ensureChannel(channelId: String, channelName: String): NotificationChannel? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Get Current notification manager
      val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // Get channel
      var channel = notificationManager.getNotificationChannel(channelId)
      // If channel is not found, create it
      if (channel == null) {
        // A missing channel is created with high importance, a blue light and public lock-screen
        // visibility. A channel that already exists is returned unchanged, so the name passed in
        // does not alter it.
        val importance = NotificationManager.IMPORTANCE_HIGH
        channel = NotificationChannel(channelId, channelName, importance)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // add it to notification manager
        notificationManager.createNotificationChannel(channel)
      }
      return channel
    } else {
      // Channels do not exist below Android O, so callers get null there.
      return null
    }
  }
  // endregion

}
