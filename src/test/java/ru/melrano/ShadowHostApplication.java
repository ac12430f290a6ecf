/*
 * Robolectric shadow for Application.getProcessName on API 28 and later, answering from the
 * running application's ApplicationInfo.
 */
package ru.melrano;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/** The application's process has the package's name, as the system gives a process whose manifest
 *  names none, so that WorkManager takes it for the app's main process and runs work in it. */
@Implements(Application.class)
public class ShadowHostApplication extends ShadowApplication {
    @Implementation(minSdk = Build.VERSION_CODES.P)
    protected static String getProcessName() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The assignment writes into that ApplicationInfo, so later reads of its processName see
        // the package name too; a name already set is returned unchanged.
        if (info.processName == null) info.processName = info.packageName;
        return info.processName;
    }
}
