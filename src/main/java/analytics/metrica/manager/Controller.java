/*
 * Marker interface with no methods; SyncManager implements it.
 */
package analytics.metrica.manager;

public interface Controller {

}
