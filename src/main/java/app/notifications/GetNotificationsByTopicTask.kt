/*
 * Loads the stored notifications whose topic equals the given string exactly and serializes them
 * to JSON with the manager's serializer. It passes the result to the callback on the main
 * dispatcher, or passes the failure together with the topic.
 */
package app.notifications

import android.util.Log
import channel.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import manager.NotificationManager

suspend fun getNotificationsByTopicTask(dataSource: NotificationManager, topic: String, callback: ResultCallback) {
    try {
        val repo = dataSource.preferences
        val entities = flow {
            val filtered = repo.getNotifications().filter { it.topic == topic }
            emit(filtered)
        }.first()
        val models = dataSource.serializer.toJson(entities)
        withContext(Dispatchers.Main) {
            callback.success(models)
        }
    } catch (e: Exception) {
        Log.e("NotificationManager", "Error getting notifications by topic: " + topic, e)
        withContext(Dispatchers.Main) {
            callback.error(topic, e)
        }
    }
}
