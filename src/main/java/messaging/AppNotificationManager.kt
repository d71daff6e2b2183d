package messaging

import app.notifications.TopicSubscriptionListener
import push.TopicMessaging

/** Subscribes the app to push topics; TopicSubscriptionListener reports each task's outcome. */
class AppNotificationManager {

    private val messaging = TopicMessaging.getInstance()

    fun subscribeToTopic(topic: String, result: O1.i_2) {
        messaging.subscribeToTopic(topic).onComplete(TopicSubscriptionListener(this, topic, result, 0))
    }

    fun unsubscribeFromTopic(topic: String, result: O1.i_2) {
        messaging.unsubscribeFromTopic(topic).onComplete(TopicSubscriptionListener(this, topic, result, 1))
    }
}
