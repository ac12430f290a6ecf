package app.map;

/**
 * Holds the id of the map style; null keeps the SDK's default style.
 */
public final class MapOptions {
    public final String styleId;

    public MapOptions() {
        this(null);
    }

    public MapOptions(String styleId) {
        this.styleId = styleId;
    }
}
