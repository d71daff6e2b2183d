/*
 * Coroutine body that adds one notification to the list kept by the service's preferences. It
 * reads the stored list into a mutable copy, scans it for the largest id, puts the new entry at
 * index 0 with that id plus one, cuts the list to its first 20 entries and saves it back. New
 * entries therefore sit at the front and entries past index 19 are dropped. An exception in
 * reading, scanning or saving is logged and rethrown.
 */
package app.notifications;

import android.util.Log;

import com.fahamutech.mnadapoa.NotificationService;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import storage.NotificationPreferences;

/**
 * Coroutine body that stores a new notification: it gets the id after the
 * highest stored one, goes first in the list, and the list is capped at
 * 20 entries before it is saved.
 */
public final class InsertNotificationContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final String title;
    public final String body;
    public final String topic;
    public final long timestamp;
    public final NotificationService service;

    public InsertNotificationContinuation(String title, String body, String topic, long timestamp, NotificationService service, Continuation completion) {
        this.title = title;
        this.body = body;
        this.topic = topic;
        this.timestamp = timestamp;
        this.service = service;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InsertNotificationContinuation(this.title, this.body, this.topic, this.timestamp, this.service, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        InsertNotificationContinuation continuation = (InsertNotificationContinuation) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        NotificationEntity found = null;
        // Template with id 0 and isRead false; the copy below swaps in the real id.
        NotificationEntity entity = new NotificationEntity(0L, this.title, this.body, this.topic, this.timestamp, false);
        NotificationPreferences preferences = this.service.notificationPreferences;
        // The preferences must be set before this runs; otherwise an uninitialized-property
        // exception is thrown outside the try, so it is not logged.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationPreferences");
            throw null;
        }
        try {
            // toMutableList gives a new list, so the add and trim below work on a copy of what
            // getNotifications returned.
            List<NotificationEntity> notifications = CollectionsKt.toMutableList(preferences.getNotifications());
            Iterator<NotificationEntity> it = notifications.iterator();
            // Find the stored notification with the highest id
            if (it.hasNext()) {
                found = it.next();
                if (it.hasNext()) {
                    long maxId = found.id;
                    do {
                        NotificationEntity next = it.next();
                        long nextId = next.id;
                        // Strict less-than keeps the first of equal ids; only the id is used
                        // afterwards, so ties make no difference.
                        if (maxId < nextId) {
                            found = next;
                            maxId = nextId;
                        }
                    } while (it.hasNext());
                }
            }
            // Mask 62 leaves bit 0 clear, so the computed id is used, and sets bit 5, so isRead
            // stays false from the template. With stored ids 3, 7 and 5, found has id 7 and the
            // new entry gets 8; with an empty list found stays null and the id is 1.
            notifications.add(0, NotificationEntity.copy(entity, (found != null ? found.id : 0L) + 1L, 62));
            // Keeps indexes 0 to 19; e.g. 21 entries after the add lose the one at index 20.
            if (notifications.size() > 20) {
                notifications.subList(20, notifications.size()).clear();
            }
            preferences.saveNotifications(notifications);
            return Unit.INSTANCE;
        } catch (Exception e) {
            Log.e("NotificationPreferences", "Error inserting notification", e);
            // Rethrowing passes the failure on to whoever runs the coroutine after it is logged.
            throw e;
        }
    }
}
