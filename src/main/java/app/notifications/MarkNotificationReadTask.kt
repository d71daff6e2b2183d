/*
 * Two tasks hand read-state changes to the manager's preferences, one for a single id and one for
 * all notifications. Each reports true, or the caught exception, to the callback on the main
 * dispatcher.
 */
package app.notifications

import android.util.Log
import channel.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import manager.NotificationManager

suspend fun markNotificationReadTask(dataSource: NotificationManager, id: Long, callback: ResultCallback) {
    // Any failure here skips success and goes to callback.error with the id.
    try {
        dataSource.preferences.markAsRead(id)
        withContext(Dispatchers.Main) {
            callback.success(true)
        }
    } catch (e: Exception) {
        Log.e("NotificationManager", "Error marking notification as read: " + id, e)
        withContext(Dispatchers.Main) {
            callback.error(id, e)
        }
    }
}

/**
 * Unlike the single-id task, errors here reach the callback without an id.
 */
suspend fun markAllNotificationsReadTask(dataSource: NotificationManager, callback: ResultCallback) {
    try {
        dataSource.preferences.markAllAsRead()
        withContext(Dispatchers.Main) {
            callback.success(true)
        }
    } catch (e: Exception) {
        Log.e("NotificationManager", "Error marking all notifications as read", e)
        withContext(Dispatchers.Main) {
            callback.error(e)
        }
    }
}
