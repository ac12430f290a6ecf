/*
 * Marker interface; SyncManager casts its send listener to EventRouter.
 */
package analytics.metrica.store;

public interface EventSource {

}
