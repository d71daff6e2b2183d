package com.fahamutech.mnadapoa

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.notifications.InsertNotificationContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.NotificationPreferences

/** Keeps each push it is given: an Intent with the extras title, body and topic. */
class NotificationService : Service() {

    lateinit var notificationPreferences: NotificationPreferences

    override fun onCreate() {
        super.onCreate()
        notificationPreferences = NotificationPreferences(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val insert = InsertNotificationContinuation(
            intent.getStringExtra("title"), intent.getStringExtra("body"), intent.getStringExtra("topic"),
            System.currentTimeMillis(), this, null
        )
        CoroutineScope(inserts).launch { insert.invoke(null, null) }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        // One insert at a time, so that each push reads the list that the one before it saved.
        val inserts = Dispatchers.IO.limitedParallelism(1)
    }
}
