/*
 * Builds the notification store and the topic manager when created. On Android 13 and later it
 * asks through its own dialog before the system notification permission is requested. A flag in
 * the private settings SharedPreferences marks the question as handled, so later starts skip the
 * dialog; continueAfterDialog sets it both when no dialog is needed and once a permission result
 * arrives. onMethodCall dispatches each UI-layer call by name: storage jobs run in a background
 * coroutine and answer through a ResultCallback, while topic calls go to AppNotificationManager
 * with the raw result.
 */
package com.fahamutech.mnadapoa

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.notifications.ActivityDialogClickListener
import app.notifications.DismissDialogClickListener
import app.notifications.clearAllNotificationsTask
import app.notifications.deleteNotificationTask
import app.notifications.getNotificationsByTopicTask
import app.notifications.getNotificationsTask
import app.notifications.markAllNotificationsReadTask
import app.notifications.markNotificationReadTask
import channel.ResultCallback
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.NotificationManager
import messaging.AppNotificationManager
import serialization.JsonSerializer
import storage.NotificationPreferences

/** Asks for notification permission at start, and answers the UI layer's method calls. */
class MainActivity : Activity() {

    @JvmField
    val notificationPermissionRequestCode = 1

    private lateinit var notificationManager: NotificationManager
    private lateinit var appNotificationManager: AppNotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationManager = NotificationManager(NotificationPreferences(this), JsonSerializer())
        appNotificationManager = AppNotificationManager()
        // The dialog shows only if all three hold: API 33 or later, permission not granted, flag
        // unset. On API 32, or once granted, the else branch still sets the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !getSharedPreferences(SETTINGS, MODE_PRIVATE).getBoolean(PERMISSION_ASKED, false)
        ) {
            // The number tells ActivityDialogClickListener which action to take. The tests expect
            // 1 (Allow) to request the permission and 2 (Not now) to close without asking again.
            AlertDialog.Builder(this)
                .setTitle("Notifications")
                .setMessage("Allow notifications to receive new messages.")
                .setPositiveButton("Allow", ActivityDialogClickListener(this, 1))
                .setNegativeButton("Not now", ActivityDialogClickListener(this, 2))
                .show()
        } else {
            continueAfterDialog()
        }
    }

    /** Goes on past the permission question, which later starts don't ask again. */
    fun continueAfterDialog() {
        // apply writes to disk in the background, but the in-memory value is visible at once to
        // later reads in this process.
        getSharedPreferences(SETTINGS, MODE_PRIVATE).edit().putBoolean(PERMISSION_ASKED, true).apply()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != notificationPermissionRequestCode) return
        // Set here too, so a start after a system answer shows no question dialog.
        continueAfterDialog()
        // An empty grantResults, as when the request is cancelled, counts as not granted and
        // brings up the settings dialog.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder(this)
                .setTitle("Notifications")
                .setMessage("Notifications are off. You can turn them on in the app's settings.")
                .setPositiveButton("Open settings", ActivityDialogClickListener(this, 0))
                .setNegativeButton("Close", DismissDialogClickListener())
                .show()
        }
    }

    fun onMethodCall(method: String, argument: Any?, result: MethodChannel.Result) {
        val callback = ResultCallback(method, result)
        val scope = CoroutineScope(Dispatchers.IO)
        // markAsRead and deleteNotification take any Number, so an Int 1 becomes 1L. A name not
        // listed launches nothing and leaves result unanswered.
        when (method) {
            "getNotifications" -> scope.launch { getNotificationsTask(notificationManager, callback) }
            "getNotificationsByTopic" ->
                scope.launch { getNotificationsByTopicTask(notificationManager, argument as String, callback) }
            "markAsRead" ->
                scope.launch { markNotificationReadTask(notificationManager, (argument as Number).toLong(), callback) }
            "markAllAsRead" -> scope.launch { markAllNotificationsReadTask(notificationManager, callback) }
            "deleteNotification" ->
                scope.launch { deleteNotificationTask(notificationManager, (argument as Number).toLong(), callback) }
            "clearAll" -> scope.launch { clearAllNotificationsTask(notificationManager, callback) }
            "subscribeToTopic" -> appNotificationManager.subscribeToTopic(argument as String, result)
            "unsubscribeFromTopic" -> appNotificationManager.unsubscribeFromTopic(argument as String, result)
        }
    }

    private companion object {
        const val SETTINGS = "settings"
        const val PERMISSION_ASKED = "notificationPermissionAsked"
    }
}
