package app.permission;

import androidx.annotation.NonNull;

/**
 * Обратный вызов для результата из метода {@link android.app.Activity#onRequestPermissionsResult(int, String[], int[])}.
 */
public interface PermissionCallback {
    /**
     * Only the request code and the permissions are passed on; the grant results are left out.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions);
}
