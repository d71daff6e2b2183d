/*
 * Keeps the whole list as one JSON string in a private preferences file. Every change reads the
 * full list, maps it and writes it back.
 */
package storage

import android.content.Context
import app.notifications.NotificationEntity
import app.notifications.NotificationListType
import com.google.gson.Gson

/** The stored notifications: one JSON list in the app's SharedPreferences. */
class NotificationPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("notifications", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getNotifications(): List<NotificationEntity> {
        val json = preferences.getString("notifications", null) ?: return emptyList()
        // An empty stored string makes Gson return null, hence the fallback. Text that is not a
        // JSON list throws instead.
        return gson.fromJson<List<NotificationEntity>>(json, NotificationListType().type) ?: emptyList()
    }

    fun saveNotifications(notifications: List<NotificationEntity>) {
        preferences.edit().putString("notifications", gson.toJson(notifications)).apply()
    }

    // Mask 1 keeps the entity's id and marks the copy read.
    fun markAsRead(id: Long) {
        saveNotifications(getNotifications().map { if (it.id == id) NotificationEntity.copy(it, 0L, 1) else it })
    }

    fun markAllAsRead() {
        // Entries already read are copied too, so this rewrites every entry.
        saveNotifications(getNotifications().map { NotificationEntity.copy(it, 0L, 1) })
    }
}
