package app.notifications;

import android.content.DialogInterface;

/**
 * Dialog click listener that only dismisses the dialog.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every click only closes the dialog, whichever button was pressed.
        dialog.dismiss();
    }
}
