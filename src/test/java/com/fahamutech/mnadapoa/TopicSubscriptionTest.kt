/*
 * Checks that topic calls answer [true] on success. A rejected name must answer
 * SUBSCRIPTION_FAILED or UNSUBSCRIPTION_FAILED with the topic in the message.
 */
package com.fahamutech.mnadapoa

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicSubscriptionTest {

    private val app = App()

    @Test
    fun subscribeAndUnsubscribeReportTrue() {
        assertEquals(listOf(true), app.call("subscribeToTopic", "news"))
        assertEquals(listOf(true), app.call("unsubscribeFromTopic", "news"))
    }

    @Test
    fun badTopicNameFailsWithTheTopic() {
        // A space, and an empty name, fall outside the name pattern that the TopicMessaging in use
        // accepts.
        assertEquals(
            listOf("SUBSCRIPTION_FAILED", "Failed to subscribe to topic: bad topic"),
            app.call("subscribeToTopic", "bad topic").take(2)
        )
        assertEquals(
            listOf("UNSUBSCRIPTION_FAILED", "Failed to unsubscribe from topic: "),
            app.call("unsubscribeFromTopic", "").take(2)
        )
    }
}
