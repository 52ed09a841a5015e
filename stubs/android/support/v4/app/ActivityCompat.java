package android.support.v4.app;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the support library's ActivityCompat (not served here): the permission check that
 * the app calls, handed on to the framework.
 */
public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
