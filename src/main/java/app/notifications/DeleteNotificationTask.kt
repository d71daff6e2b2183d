/*
 * Deletes stored notifications selected by an id. It reads the full list from preferences, removes
 * entries through a predicate or matcher built from that id, writes the remainder back, and
 * reports the outcome to the callback on the main dispatcher.
 */
package app.notifications

import android.os.Build
import android.util.Log
import channel.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import manager.NotificationManager

suspend fun deleteNotificationTask(dataSource: NotificationManager, id: Long, callback: ResultCallback) {
    try {
        val repo = dataSource.preferences
        try {
            val current = repo.getNotifications().toMutableList()
            // removeIf is only available from API 24; older versions use Kotlin's removeAll
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) current.removeIf(NotificationIdPredicate(NotificationIdMatcher(id)))
            else current.removeAll { NotificationIdMatcher(id).invoke(it) as Boolean }

            // The list is saved even when nothing was removed, so an id with no match still ends
            // in success(true).
            repo.saveNotifications(current)
        } catch (e: Exception) {
            Log.e("NotificationPreferences", "Error deleting notification", e)
            throw e
        }
        withContext(Dispatchers.Main) {
            callback.success(true)
        }
    } catch (e: Exception) {
        Log.e("NotificationManager", "Error deleting notification: " + id, e)
        withContext(Dispatchers.Main) {
            callback.error(id, e)
        }
    }
}
