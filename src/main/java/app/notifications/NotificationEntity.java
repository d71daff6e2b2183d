/*
 * Immutable value for one notification: id, title, body, topic, timestamp and read flag. copy
 * builds a variant whose id and read flag are picked by a bit mask, while equals and hashCode
 * compare all six fields, so entries with the same fields count as equal in sets and maps.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;

/**
 * A stored notification.
 */
public final class NotificationEntity {

    /**
     * Not checked for uniqueness here; the insert path gives each new entry one more than the
     * largest stored id.
     */
    public final long id;
    public final String title;
    public final String body;
    public final String topic;
    public final long timestamp;
    public final boolean isRead;

    public NotificationEntity(long id, String title, String body, String topic, long timestamp, boolean isRead) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.topic = topic;
        this.timestamp = timestamp;
        this.isRead = isRead;
    }

    // Copy with a mask: bit 0 keeps the entity's id instead of the given one,
    // bit 5 keeps the entity's isRead (otherwise the copy is marked read).
    public static NotificationEntity copy(NotificationEntity entity, long id, int mask) {
        // E.g. mask 1 returns the entity's own id, while mask 62 uses the id passed in.
        if ((mask & 1) != 0) {
            id = entity.id;
        }
        // Without bit 32 the copy is always marked read; e.g. mask 1 gives a read copy of the same
        // entity.
        boolean isRead = (mask & 32) != 0 ? entity.isRead : true;
        return new NotificationEntity(id, entity.title, entity.body, entity.topic, entity.timestamp, isRead);
    }

    public String toString() {
        return "NotificationEntity(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ", topic=" + this.topic + ", timestamp=" + this.timestamp + ", isRead=" + this.isRead + ')';
    }

    public int hashCode() {
        // Each long is folded to 32 bits by xoring its halves, and fields are combined in
        // declaration order with multiplier 31; title, body and topic must be non-null here,
        // though equals accepts nulls.
        int result = ((((int) (this.id ^ (this.id >>> 32)) * 31 + this.title.hashCode()) * 31 + this.body.hashCode()) * 31 + this.topic.hashCode()) * 31;
        int result2 = (result + ((int) (this.timestamp ^ (this.timestamp >>> 32)))) * 31;
        return result2 + (this.isRead ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity that = (NotificationEntity) other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, that.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, that.topic)) {
            return false;
        }
        return this.timestamp == that.timestamp && this.isRead == that.isRead;
    }
}
