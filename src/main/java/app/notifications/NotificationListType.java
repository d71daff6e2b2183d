package app.notifications;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of notifications.
 */
public final class NotificationListType extends TypeToken<List<? extends NotificationEntity>> {
}
