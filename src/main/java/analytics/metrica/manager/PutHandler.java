/*
 * Callback that merges received params into the session's common params and stores the merged map
 * with putProperties; SyncManager installs it as the router's primary callback.
 */
package analytics.metrica.manager;

import app.analytics.dispatch.callback.MapCallback;

import java.util.Map;

public final class PutHandler implements MapCallback {
   public final SyncManager owner;

   @Override
   public final void onParams(Map<String, String> params) {
      SyncManager manager = this.owner;

      manager.session.mergeParams(manager.session.commonParams, params);
      manager.eventStore.putProperties(manager.session.commonParams);
   }

   public PutHandler(SyncManager owner) {
      this.owner = owner;
   }
}
