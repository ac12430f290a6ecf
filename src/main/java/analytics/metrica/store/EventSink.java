/*
 * Marker interface; SyncManager's state store must also be a StorageAdapter.
 */
package analytics.metrica.store;

public interface EventSink {

}
