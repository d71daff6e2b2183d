/*
 * Empties the stored notifications by saving an empty list through the manager's preferences, then
 * reports true or the exception to the callback on the main dispatcher.
 */
package app.notifications

import android.util.Log
import channel.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import manager.NotificationManager

suspend fun clearAllNotificationsTask(dataSource: NotificationManager, callback: ResultCallback) {
    try {
        val repo = dataSource.preferences
        try {
            repo.saveNotifications(emptyList())
        } catch (e: Exception) {
            Log.e("NotificationPreferences", "Error clearing all notifications", e)
            // Rethrowing sends storage failures to the outer catch, so they are logged under both
            // tags and reach callback.error.
            throw e
        }
        withContext(Dispatchers.Main) {
            callback.success(true)
        }
    } catch (e: Exception) {
        Log.e("NotificationManager", "Error clearing all notifications", e)
        withContext(Dispatchers.Main) {
            callback.error(e)
        }
    }
}
