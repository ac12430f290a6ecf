/*
 * Holds one process-wide ConfigState instance, created at class load.
 */
package analytics.metrica.state.config;

public class Defaults {

   public static final ConfigState sharedState = new ConfigState();
}
