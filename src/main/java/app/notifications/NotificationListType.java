package app.notifications;

import java.util.List;

/**
 * Gson type token for a list of notifications.
 */
public final class NotificationListType extends D1.a_2<List<? extends NotificationEntity>> {
}
