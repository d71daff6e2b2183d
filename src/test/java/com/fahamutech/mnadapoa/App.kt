/*
 * Drives the app under Robolectric as both UI layer and push source. push starts
 * NotificationService with an Intent and polls storage until a higher id appears. call gives
 * MainActivity.onMethodCall a result that records what it receives, then polls, idling the main
 * looper, until the answer arrives. Both waits fail with IllegalStateException after ten seconds.
 */
package com.fahamutech.mnadapoa

import android.content.Intent
import android.os.Looper
import app.notifications.NotificationEntity
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Plays the UI layer and the push service against the app's MainActivity and NotificationService. */
class App {

    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val service = Robolectric.buildService(NotificationService::class.java).create().get()

    fun stored(): List<NotificationEntity> = service.notificationPreferences.getNotifications()

    /** Delivers one push, and waits until it is stored. */
    fun push(title: String, body: String, topic: String) {
        // Waits on the highest id rather than the count, because the count stops growing once the
        // list is full.
        val before = stored().maxOfOrNull { it.id } ?: 0L
        service.onStartCommand(
            Intent().putExtra("title", title).putExtra("body", body).putExtra("topic", topic), 0, 1
        )
        waitFor { (stored().maxOfOrNull { it.id } ?: 0L) > before }
    }

    /** Sends one method call; the result is [value], or [code, message, details]. */
    fun call(method: String, argument: Any? = null): List<Any?> {
        var answer: List<Any?>? = null
        activity.onMethodCall(method, argument, object : MethodChannel.Result {
            override fun error(code: String?, message: String?, details: Any?) {
                answer = listOf(code, message, details)
            }

            override fun success(value: Any?) {
                answer = listOf(value)
            }
        })
        // Idling each round runs whatever is posted to the main looper, so an answer delivered
        // there can arrive.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); answer != null }
        return answer!!
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
        }
    }
}
