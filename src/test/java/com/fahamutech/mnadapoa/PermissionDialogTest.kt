/*
 * Checks MainActivity's permission dialogs under Robolectric. Each test gets a fresh activity
 * whose start shows the question dialog. click presses a button on the latest dialog and idles the
 * main looper so its effects land before the asserts. The tests cover Not now, Allow, and a
 * denial, after which Open settings must start the app's notification settings screen, or at API
 * 25 the application details screen.
 */
package com.fahamutech.mnadapoa

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionDialogTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun click(button: Int): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun askedAtFirstStartNotNowContinuesAndIsNotAskedAgain() {
        val dialog = click(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The second start must not show a new dialog, so the latest is still the first one,
        // because the flag was saved.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun allowRequestsThePermission() {
        click(AlertDialog.BUTTON_POSITIVE)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(activity.notificationPermissionRequestCode, request.requestCode)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
    }

    @Test
    fun afterDenialOpenSettingsOrClose() {
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        // A denial is fed in directly, as the system would deliver it, and brings up the settings
        // dialog.
        activity.onRequestPermissionsResult(activity.notificationPermissionRequestCode, permissions, denied)
        click(AlertDialog.BUTTON_POSITIVE)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.action)
        assertEquals("com.fahamutech.mnadapoa", started.getStringExtra("android.provider.extra.APP_PACKAGE"))

        activity.onRequestPermissionsResult(activity.notificationPermissionRequestCode, permissions, denied)
        // Close must dismiss the dialog without starting any activity.
        assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // At API 25 the same button must open the application details screen for the package
        // instead.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 25)
        activity.onRequestPermissionsResult(activity.notificationPermissionRequestCode, permissions, denied)
        click(AlertDialog.BUTTON_POSITIVE)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.action)
        assertEquals("package:com.fahamutech.mnadapoa", details.dataString)
    }
}
