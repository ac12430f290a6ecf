package app.map;

/**
 * Holds no state.
 */
public final class MapOptions {
}
