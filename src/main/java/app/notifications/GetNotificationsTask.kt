/*
 * Reads every stored notification from preferences and converts the list to JSON with the
 * manager's serializer. The JSON goes to callback.success on the main dispatcher; any exception
 * from reading or serializing goes to callback.error instead.
 */
package app.notifications

import android.util.Log
import channel.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import manager.NotificationManager

suspend fun getNotificationsTask(dataSource: NotificationManager, callback: ResultCallback) {
    try {
        val repo = dataSource.preferences
        // The block emits once, so first() returns the list as read.
        val entities = flow {
            emit(repo.getNotifications())
        }.first()
        val models = dataSource.serializer.toJson(entities)
        withContext(Dispatchers.Main) {
            callback.success(models)
        }
    } catch (e: Exception) {
        Log.e("NotificationManager", "Error getting notifications", e)
        withContext(Dispatchers.Main) {
            callback.error(e)
        }
    }
}
