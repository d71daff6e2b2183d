/*
 * Runs each storage job end to end through App: pushes go in through the service, calls go through
 * MainActivity, and results are read from the answer or straight from storage. listed parses the
 * JSON array that the listing calls answer with. The tests pin newest-first order, ids one above
 * the highest, twenty kept, exact-case topic matching, and success without change for unknown ids.
 * They also expect PREFERENCES_ERROR from each listed job when the stored text is unreadable.
 */
package com.fahamutech.mnadapoa

import android.content.Context
import android.os.Build
import app.notifications.NotificationEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own App.
     */
    private val app = App()

    private fun listed(method: String, argument: Any? = null): List<NotificationEntity> =
        Gson().fromJson(app.call(method, argument)[0] as String, Array<NotificationEntity>::class.java).toList()

    private fun pushTwo() {
        app.push("first", "one", "news")
        app.push("second", "two", "sports")
    }

    @Test
    fun getNotificationsListsPushesNewestFirst() {
        pushTwo()
        val listed = listed("getNotifications")
        // The first push gets id 1 and the second id 2, so newest first gives [2, 1].
        assertEquals(listOf(2L, 1L), listed.map { it.id })
        assertEquals(listOf("second", "two", "sports", false), listed[0].let { listOf(it.title, it.body, it.topic, it.isRead) })
    }

    @Test
    fun insertNumbersAfterTheHighestIdAndKeepsTwenty() {
        repeat(21) { app.push("t$it", "b", "news") }
        // Ids 1 to 21 are handed out; with twenty kept, id 1 is dropped.
        assertEquals((21L downTo 2L).toList(), listed("getNotifications").map { it.id })
    }

    @Test
    fun getNotificationsByTopicMatchesExactly() {
        pushTwo()
        app.push("third", "three", "News")
        assertEquals(listOf("first"), listed("getNotificationsByTopic", "news").map { it.title })
    }

    @Test
    fun markAsReadMarksOnlyThatId() {
        pushTwo()
        assertEquals(listOf(true), app.call("markAsRead", 1))
        // Storage is newest first too, so id 1 is the second entry.
        assertEquals(listOf(false, true), app.stored().map { it.isRead })
    }

    @Test
    fun markAllAsReadMarksEveryOne() {
        pushTwo()
        assertEquals(listOf(true), app.call("markAllAsRead"))
        assertEquals(listOf(true, true), app.stored().map { it.isRead })
    }

    @Test
    fun deleteNotificationRemovesThatId() {
        pushTwo()
        assertEquals(listOf(true), app.call("deleteNotification", 2L))
        assertEquals(listOf(1L), app.stored().map { it.id })
        // The last delete is repeated at platform version 23 and must answer the same.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 23)
        assertEquals(listOf(true), app.call("deleteNotification", 1L))
        assertEquals(emptyList<NotificationEntity>(), app.stored())
    }

    @Test
    fun clearAllEmptiesTheList() {
        pushTwo()
        assertEquals(listOf(true), app.call("clearAll"))
        assertEquals(emptyList<NotificationEntity>(), app.stored())
    }

    @Test
    fun unknownIdStillSucceedsAndChangesNothing() {
        pushTwo()
        val before = app.stored()
        assertEquals(listOf(true), app.call("markAsRead", 9))
        assertEquals(listOf(true), app.call("deleteNotification", 9))
        assertEquals(before, app.stored())
    }

    @Test
    fun unreadableStoredListIsReportedByEachJob() {
        // commit writes at once, so the bad text is in place before the first call.
        app.activity.getSharedPreferences("notifications", Context.MODE_PRIVATE).edit()
            .putString("notifications", "not a list").commit()
        val expected = mapOf(
            "getNotifications" to "Failed to get notifications",
            "getNotificationsByTopic" to "Failed to get notifications by topic: news",
            "markAsRead" to "Failed to mark notification as read: 1",
            "markAllAsRead" to "Failed to mark all notifications as read",
            "deleteNotification" to "Failed to delete notification: 1",
        )
        for ((method, message) in expected) {
            // The topic call gets news and the others id 1. Only code and message are compared.
            val answer = app.call(method, if (method.endsWith("Topic")) "news" else 1)
            assertEquals(listOf("PREFERENCES_ERROR", message), answer.take(2))
        }
    }
}
