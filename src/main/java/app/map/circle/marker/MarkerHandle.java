package app.map.circle.marker;

import app.map.circle.MapObjectHandle;

/**
 * Контроллер маркера на карте.
 */
public interface MarkerHandle extends MapObjectHandle {}
