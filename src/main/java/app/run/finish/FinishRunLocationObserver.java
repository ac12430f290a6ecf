/*
 * Keeps a single location circle on the finish-run map at the latest fix. For each non-null
 * Location it destroys the circle the fragment holds, adds a new one built from the point and the
 * fix's accuracy, and stores the new handle back on the fragment, so the field and the map stay in
 * step.
 */
package app.run.finish;

import android.location.Location;

import app.map.MapController;
import app.map.LonLat;
import app.map.circle.CircleOptions;
import app.map.circle.MapObjectHandle;

import androidx.lifecycle.Observer;

import java.util.Objects;

import ru.melrano.challenge.run.finish.view.FinishRunFragment;

public final class FinishRunLocationObserver<T> implements Observer {
   public final FinishRunFragment fragment;
   public final MapController mapController;

   public FinishRunLocationObserver(FinishRunFragment fragment, MapController mapController) {
      this.fragment = fragment;
      this.mapController = mapController;
   }

   @Override
   public void onChanged(Object value) {
      Location location = (Location) value;
      // A null location changes nothing and leaves the previous circle on the map.
      if (location != null) {
         // LonLat takes longitude first, then latitude.
         LonLat point = new LonLat(location.getLongitude(), location.getLatitude());
         MapObjectHandle circle = this.fragment.locationCircle;
         // Null on the first fix, when no circle has been drawn yet.
         if (circle != null) {
            circle.destroy();
         }
         this.fragment.locationCircle = this.mapController.addCircle(new CircleOptions(point, location.getAccuracy()));
         FinishRunFragment finishRunFragment = this.fragment;
         location.getLongitude();
         location.getLatitude();
         Objects.requireNonNull(finishRunFragment);
      }
   }
}
