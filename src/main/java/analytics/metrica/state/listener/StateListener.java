/*
 * Marker interface with no methods; DataHolderListener implements it.
 */
package analytics.metrica.state.listener;

public interface StateListener {

}
