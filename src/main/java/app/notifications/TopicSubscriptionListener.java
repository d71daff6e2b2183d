package app.notifications;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.MethodChannel;

import messaging.AppNotificationManager;

/**
 * Completion listener for topic tasks: mode 0 handles a subscribe,
 * any other mode an unsubscribe. Reports the outcome to the result callback.
 */
public final class TopicSubscriptionListener implements OnCompleteListener<Void> {

    /**
     * 0 means subscribe. Any other value is handled as an unsubscribe.
     */
    public final int mode;
    public final AppNotificationManager manager;
    public final String topic;
    public final MethodChannel.Result callback;

    public TopicSubscriptionListener(AppNotificationManager manager, String topic, MethodChannel.Result callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.topic = topic;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        switch (mode) {
            case 0: {
                // Subscribe result
                String topic = this.topic;
                MethodChannel.Result callback = this.callback;
                if (task.isSuccessful()) {
                    Log.d("NotificationManager", "Subscribed to topic: ".concat(topic));
                    // Success reports true. Failure reports an error code, a message naming the
                    // topic, and the exception's message.
                    callback.success(true);
                } else {
                    Log.e("NotificationManager", "Failed to subscribe to topic: ".concat(topic), task.getException());
                    String str = "Failed to subscribe to topic: ".concat(topic);
                    // The task may carry no exception. The details argument is then null.
                    Exception f = task.getException();
                    callback.error("SUBSCRIPTION_FAILED", str, f != null ? f.getMessage() : null);
                }
                return;
            }
            default: {
                // Unsubscribe result
                String topic2 = this.topic;
                MethodChannel.Result callback2 = this.callback;
                if (task.isSuccessful()) {
                    Log.d("NotificationManager", "Unsubscribed from topic: ".concat(topic2));
                    callback2.success(true);
                } else {
                    Log.e("NotificationManager", "Failed to unsubscribe from topic: ".concat(topic2), task.getException());
                    String str2 = "Failed to unsubscribe from topic: ".concat(topic2);
                    Exception f2 = task.getException();
                    // Same shape as the subscribe path, but with the UNSUBSCRIPTION_FAILED code.
                    callback2.error("UNSUBSCRIPTION_FAILED", str2, f2 != null ? f2.getMessage() : null);
                }
                return;
            }
        }
    }
}
