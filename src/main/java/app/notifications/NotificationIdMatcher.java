package app.notifications;

/**
 * Function that tells whether a notification has the captured id.
 */
public final class NotificationIdMatcher extends j2.i_2 implements i2.l_2 {

    public final long notificationId;

    public NotificationIdMatcher(long notificationId) {
        this.notificationId = notificationId;
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        NotificationEntity notificationEntity = (NotificationEntity) obj;
        // Matches on id alone. Title, topic, timestamp and read state are ignored.
        return Boolean.valueOf(notificationEntity.id == this.notificationId);
    }
}
