package app.map.circle;

/**
 * Контроллер базового объекта на карте.
 */
public interface MapObjectHandle {
    /**
     * Удаляет объект с карты и уничтожает ресурсы и ссылки.
     */
    void destroy();
}
