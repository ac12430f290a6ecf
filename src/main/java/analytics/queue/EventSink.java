/*
 * Marker interface with no methods, implemented by EventPipeline.
 */
package analytics.queue;

public interface EventSink {
}
