// Stand-in for the push service's client, whose server holds the topic subscriptions and can't be had here.
package push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TopicMessaging {

    private static final TopicMessaging instance = new TopicMessaging();

    public final Set<String> topics = ConcurrentHashMap.newKeySet();

    public static TopicMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (!valid(topic)) {
            return invalid(topic);
        }
        // Only adds to this in-memory set and returns a finished task; the real client's task
        // waits on its server.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        if (!valid(topic)) {
            return invalid(topic);
        }
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    private static boolean valid(String topic) {
        return topic != null && topic.matches("[a-zA-Z0-9\\-_.~%]+");
    }

    private static Task<Void> invalid(String topic) {
        return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
    }
}
