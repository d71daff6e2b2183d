/*
 * Adapts a NotificationIdMatcher to java.util.function.Predicate by forwarding each test to the
 * matcher and unboxing its Boolean result.
 */
package app.notifications;

import java.util.function.Predicate;

/**
 * java.util.function.Predicate adapter around a NotificationIdMatcher.
 */
public final class NotificationIdPredicate implements Predicate {

    public final NotificationIdMatcher filter;

    public NotificationIdPredicate(NotificationIdMatcher filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.filter.invoke(obj);
    }
}
