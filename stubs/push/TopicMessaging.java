// Stand-in for the push service's client, whose server holds the topic subscriptions and can't be had here.
package push;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TopicMessaging {

    private static final TopicMessaging instance = new TopicMessaging();

    public final Set<String> topics = ConcurrentHashMap.newKeySet();

    public static TopicMessaging getInstance() {
        return instance;
    }

    public S0.p_2 subscribeToTopic(String topic) {
        if (!valid(topic)) {
            return invalid(topic);
        }
        topics.add(topic);
        return new S0.p_2(null);
    }

    public S0.p_2 unsubscribeFromTopic(String topic) {
        if (!valid(topic)) {
            return invalid(topic);
        }
        topics.remove(topic);
        return new S0.p_2(null);
    }

    private static boolean valid(String topic) {
        return topic != null && topic.matches("[a-zA-Z0-9\\-_.~%]+");
    }

    private static S0.p_2 invalid(String topic) {
        return new S0.p_2(new IllegalArgumentException("Invalid topic name: " + topic));
    }
}
