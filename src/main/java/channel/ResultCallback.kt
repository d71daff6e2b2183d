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

/** One method call's result: runs the body of app.notifications that reports it, by the call's method. */
class ResultCallback(private val method: String, private val result: O1.i_2) {

    fun success(value: Any) {
        when (method) {
            "clearAll" -> ClearAllSuccessContinuation(result, null)
            "markAllAsRead" -> MarkAllReadSuccessContinuation(result, null)
            "markAsRead", "deleteNotification" -> SuccessTrueContinuation(result, null)
            else -> GetNotificationsSuccessContinuation(result, value as String, null)
        }.h(null, null)
    }

    fun error(e: Exception) {
        when (method) {
            "clearAll" -> ClearAllFailureContinuation(result, e, null).h(null, null)
            "markAllAsRead" -> result.a("PREFERENCES_ERROR", "Failed to mark all notifications as read", e.message)
            else -> GetNotificationsFailureContinuation(result, e, null).h(null, null)
        }
    }

    fun error(id: Long, e: Exception) {
        when (method) {
            "deleteNotification" -> DeleteNotificationFailureContinuation(result, id, e, null)
            else -> MarkAsReadFailureContinuation(result, id, e, null)
        }.h(null, null)
    }

    fun error(topic: String, e: Exception) {
        GetNotificationsByTopicFailureContinuation(result, topic, e, null).h(null, null)
    }
}
