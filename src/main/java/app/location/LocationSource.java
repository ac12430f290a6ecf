/*
 * Declares a source that exposes device locations as observable LiveData.
 */
package app.location;

import android.location.Location;

import androidx.lifecycle.LiveData;

public interface LocationSource {
    LiveData<Location> getLocation();
}
