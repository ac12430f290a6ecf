/*
 * Mutable holder used by StorageAdapter: a HashMap of pending named entries plus the current
 * StateListener.
 */
package analytics.metrica.state.config;

import analytics.metrica.state.listener.StateListener;

import java.util.HashMap;
import java.util.Map;
import androidx.core.util.Pair;

public final class ConfigState {
   public final Map<String, Pair<String, Map<String, String>>> entries = new HashMap();
   public StateListener listener;
}
