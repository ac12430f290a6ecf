package app.contract;

/**
 * Receives the outcome of an event batch upload; the sink keeps it as its Tagged ack listener.
 */
public interface AckListener extends Tagged {
}
