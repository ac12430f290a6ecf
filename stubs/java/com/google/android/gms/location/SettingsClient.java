// Stand-in for Play services' location settings client (com.google.android.gms.location.SettingsClient),
// which asks the Google Play services app, missing here: the settings are satisfied when the device
// has an enabled GPS or network location provider; otherwise the check fails with
// RESOLUTION_REQUIRED and no resolution (there is no Play services dialog to open).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    public SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public SettingsClient(Activity activity) {
        this((Context) activity);
    }

    /**
     * The request is ignored here, so any enabled GPS or network provider passes; Play services
     * checks the device against the priorities of the request's location requests.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED)));
        }
        LocationSettingsStates states = new LocationSettingsStates(gps, network, false, gps, network, false);
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
    }
}
