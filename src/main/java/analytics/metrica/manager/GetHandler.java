/*
 * Callback that merges received params into the session's event params and then saves that merged
 * map through the event store; SyncManager installs it as the router's secondary callback.
 */
package analytics.metrica.manager;

import app.analytics.dispatch.callback.MapCallback;

import java.util.Map;

public final class GetHandler implements MapCallback {
   public final SyncManager owner;

   @Override
   public final void onParams(Map<String, String> params) {
      SyncManager manager = this.owner;

      manager.session.mergeParams(manager.session.eventParams, params);
      manager.eventStore.saveProperties(manager.session.eventParams);
   }

   public GetHandler(SyncManager owner) {
      this.owner = owner;
   }
}
