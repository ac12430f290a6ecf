package app.map.polyline;

/**
 * Контроллер полилинии из контроллера {@link app.map.MapController#addPolyline(PolylineOptions)}.
 */
public interface PolylineHandle {
    /**
     * Удаляет объект с карты и уничтожает ресурсы и ссылки.
     */
    void destroy();
}
