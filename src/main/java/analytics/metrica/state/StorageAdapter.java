/*
 * EventSink backed by a ConfigState; registering a listener stores it in that state and discards
 * any entries queued there.
 */
package analytics.metrica.state;

import analytics.metrica.state.config.ConfigState;
import analytics.metrica.state.listener.StateListener;
import analytics.metrica.store.EventSink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import androidx.core.util.Pair;

public class StorageAdapter implements EventSink {

   public final ConfigState state;

   public StorageAdapter(ConfigState state) {
      // A null state is rejected here, so later methods can assume it exists.
      Objects.requireNonNull(state);
      this.state = state;
   }

   /**
    * The listener is stored first. If any entries are pending, the first one is checked, then all
    * are cleared.
    */
   public void setListener(StateListener listener) {
      ConfigState config = this.state;
      Objects.requireNonNull(config);
      // The listener is stored before the entries are examined, so it stays set even if the checks
      // below throw.
      config.listener = listener;
      if (!config.entries.isEmpty()) {
         Iterator<Map.Entry<String, Pair<String, Map<String, String>>>> entryIterator = config.entries.entrySet().iterator();
         // Only the first entry is looked at; a null key or value throws NullPointerException
         // before clear runs, which leaves all entries in place.
         if (entryIterator.hasNext()) {
            Map.Entry<String, Pair<String, Map<String, String>>> getMember = entryIterator.next();
            String memberName = getMember.getKey();
            Objects.requireNonNull(getMember.getValue());
            Objects.requireNonNull(getMember.getValue());
            new ArrayList<>();
            Objects.requireNonNull(memberName);
         }

         // Entries queued before a listener was registered are dropped here, not delivered.
         config.entries.clear();
      }

   }
}
