/*
 * Hands topic subscribe and unsubscribe requests to the shared TopicMessaging instance. It reports
 * each task's completion to the caller's result through TopicSubscriptionListener, whose last
 * argument is 0 for subscribe and 1 for unsubscribe.
 */
package messaging

import app.notifications.TopicSubscriptionListener
import io.flutter.plugin.common.MethodChannel
import push.TopicMessaging

/** Subscribes the app to push topics; TopicSubscriptionListener reports each task's outcome. */
class AppNotificationManager {

    private val messaging = TopicMessaging.getInstance()

    fun subscribeToTopic(topic: String, result: MethodChannel.Result) {
        messaging.subscribeToTopic(topic).addOnCompleteListener(TopicSubscriptionListener(this, topic, result, 0))
    }

    fun unsubscribeFromTopic(topic: String, result: MethodChannel.Result) {
        messaging.unsubscribeFromTopic(topic).addOnCompleteListener(TopicSubscriptionListener(this, topic, result, 1))
    }
}
