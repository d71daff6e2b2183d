/*
 * Carries the notification store and JSON serializer that MainActivity gives each storage job.
 */
package manager

import serialization.JsonSerializer
import storage.NotificationPreferences

class NotificationManager(val preferences: NotificationPreferences, val serializer: JsonSerializer)
