/*
 * Wraps an Android Context in one final public field, so the context can be handed around as a
 * single object.
 */
package app.location;

import android.content.Context;

import androidx.annotation.NonNull;

public final class LocationContextHolder {
    public final Context context;

    public LocationContextHolder(@NonNull Context context) {
        this.context = context;
    }
}
