/*
 * Kotlin function object that returns true when the NotificationEntity passed in has the id
 * captured at construction.
 */
package app.notifications;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function that tells whether a notification has the captured id.
 */
public final class NotificationIdMatcher extends Lambda implements Function1 {

    public final long notificationId;

    public NotificationIdMatcher(long notificationId) {
        this.notificationId = notificationId;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationEntity notificationEntity = (NotificationEntity) obj;
        // An argument of any other type fails the cast with ClassCastException.
        return Boolean.valueOf(notificationEntity.id == this.notificationId);
    }
}
