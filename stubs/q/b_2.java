// Shrunk name of the permission-request helper: c hands on to Activity.requestPermissions.
package q;

import android.app.Activity;

public final class b_2 {

    private b_2() {
    }

    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
