/*
 * Single-method scheduling contract; DelayedRunnable implements start() as a delayed, restartable
 * run.
 */
package analytics.metrica.schedule;

public interface Schedulable {
   void start();
}
