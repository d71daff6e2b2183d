/*
 * Answers a Flutter method call once a Google Play services task finishes. The mode set at
 * construction picks the wording and error code: 0 uses the subscribe texts and
 * SUBSCRIPTION_FAILED, and any other value the unsubscribe texts and UNSUBSCRIPTION_FAILED. In
 * both branches a successful task answers true, while a failed one is logged with its exception
 * and reported as an error.
 */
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
                if (task.isSuccessful()) {
                    // concat needs a non-null topic; a null one throws NullPointerException before
                    // the callback is answered.
                    Log.d("NotificationManager", "Subscribed to topic: ".concat(topic));
                    callback.success(true);
                } else {
                    Log.e("NotificationManager", "Failed to subscribe to topic: ".concat(topic), task.getException());
                    Exception exception = task.getException();
                    // getException may return null, e.g. for a cancelled task, so the details fall
                    // back to null.
                    callback.error("SUBSCRIPTION_FAILED", "Failed to subscribe to topic: ".concat(topic), exception != null ? exception.getMessage() : null);
                }
                return;
            }
            default: {
                // Unsubscribe result
                if (task.isSuccessful()) {
                    Log.d("NotificationManager", "Unsubscribed from topic: ".concat(topic));
                    callback.success(true);
                } else {
                    Log.e("NotificationManager", "Failed to unsubscribe from topic: ".concat(topic), task.getException());
                    Exception exception = task.getException();
                    // Same null guard as the subscribe branch; details become null when the task
                    // carries no exception.
                    callback.error("UNSUBSCRIPTION_FAILED", "Failed to unsubscribe from topic: ".concat(topic), exception != null ? exception.getMessage() : null);
                }
                return;
            }
        }
    }
}
