package app.notifications;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.fahamutech.mnadapoa.MainActivity;

/**
 * Click listener for MainActivity's dialogs. The kind picks the action:
 *   0 = open the app's notification settings
 *   1 = request the POST_NOTIFICATIONS permission
 *   any other = dismiss the dialog and let the activity continue
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction. onClick ignores which button was pressed and acts on this value
     * alone.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Open the app's notification settings
                Intent intent = new Intent();
                // Before Android O there is no notification settings screen, so the app's details
                // screen is opened instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                }
                activity.startActivity(intent);
                return;
            }
            case 1: {
                // Request POST_NOTIFICATIONS
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Below Android 13 nothing is requested, and the dialog is not dismissed here.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, activity.notificationPermissionRequestCode);
                }
                return;
            }
            default: {
                // Dismiss, then let the activity carry on
                dialog.dismiss();
                activity.continueAfterDialog();
                return;
            }
        }
    }
}
