/*
 * Holds two mutable lists of run checkpoints, all points and filtered points, plus an accuracy
 * test.
 */
package app.run.ui.filter;

import app.ui.model.LocationCheckpointUI;

import java.util.ArrayList;
import java.util.List;

public final class RunPoints {
   public final List<LocationCheckpointUI> filteredPoints = new ArrayList<>();
   public final List<LocationCheckpointUI> points = new ArrayList<>();

   public final boolean isAccurate(Float accuracy) {
      boolean result;
      // True when accuracy is missing or above 2.5: 3.0 gives true, while 2.5 and 1.0 give false.
      if(accuracy == null || accuracy.floatValue() > (float)2.5) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
