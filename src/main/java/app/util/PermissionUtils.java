/*
 * Requests at runtime only those of the given permissions the activity does not hold yet. The
 * result reaches the activity under requestCode, and no request is made when nothing is missing.
 */
package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Asks for those of the permissions not granted yet; nothing is asked when all are granted.
     */
    public static void requestPermissionsIfNeeded(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        // With no permissions passed, the list stays empty and nothing is requested.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The request carries only the missing subset, in the order it was passed, so the
            // result arrays describe that subset.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
