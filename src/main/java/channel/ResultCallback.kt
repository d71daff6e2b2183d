/*
 * Reports the outcome of one UI-layer method call through the app.notifications continuation
 * chosen by the method name given at construction. MainActivity.onMethodCall builds one per call
 * for the job it launches. The error overloads differ in the detail the failure carries: none, an
 * id or a topic. Each continuation gets null as its last argument and runs at once via
 * invoke(null, null).
 */
package channel

import app.notifications.ClearAllFailureContinuation
import app.notifications.ClearAllSuccessContinuation
import app.notifications.DeleteNotificationFailureContinuation
import app.notifications.GetNotificationsByTopicFailureContinuation
import app.notifications.GetNotificationsFailureContinuation
import app.notifications.GetNotificationsSuccessContinuation
import app.notifications.MarkAllReadSuccessContinuation
import app.notifications.MarkAsReadFailureContinuation
import app.notifications.SuccessTrueContinuation
import io.flutter.plugin.common.MethodChannel

/** One method call's result: runs the body of app.notifications that reports it, by the call's method. */
class ResultCallback(private val method: String, private val result: MethodChannel.Result) {

    fun success(value: Any) {
        // Any other name, getNotifications and getNotificationsByTopic included, casts value to
        // String, so a value of another type throws ClassCastException.
        when (method) {
            "clearAll" -> ClearAllSuccessContinuation(result, null)
            "markAllAsRead" -> MarkAllReadSuccessContinuation(result, null)
            "markAsRead", "deleteNotification" -> SuccessTrueContinuation(result, null)
            else -> GetNotificationsSuccessContinuation(result, value as String, null)
        }.invoke(null, null)
    }

    fun error(e: Exception) {
        // markAllAsRead answers result directly with code PREFERENCES_ERROR and the exception
        // message as details. Each method not named here, getNotifications included, gets the
        // get-notifications failure.
        when (method) {
            "clearAll" -> ClearAllFailureContinuation(result, e, null).invoke(null, null)
            "markAllAsRead" -> result.error("PREFERENCES_ERROR", "Failed to mark all notifications as read", e.message)
            else -> GetNotificationsFailureContinuation(result, e, null).invoke(null, null)
        }
    }

    fun error(id: Long, e: Exception) {
        // Every method other than deleteNotification is reported as a mark-as-read failure for the
        // id.
        when (method) {
            "deleteNotification" -> DeleteNotificationFailureContinuation(result, id, e, null)
            else -> MarkAsReadFailureContinuation(result, id, e, null)
        }.invoke(null, null)
    }

    fun error(topic: String, e: Exception) {
        GetNotificationsByTopicFailureContinuation(result, topic, e, null).invoke(null, null)
    }
}
