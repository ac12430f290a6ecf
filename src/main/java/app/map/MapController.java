package app.map;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.location.LocationRequest2;
import app.map.circle.CircleOptions;
import app.map.circle.MapObjectHandle;
import app.map.polyline.PolylineHandle;
import app.map.polyline.PolylineOptions;

/**
 * Map operations: event listener, centre coordinates, circles, polylines and location updates.
 */
public interface MapController {
    /**
     * Takes a MapPoint as the listener.
     */
    void setEventListener(LonLat marker);
    /**
     * Longitude and latitude are set in two separate calls.
     */
    void setCenterLongitude(double coordinate);
    void setCenterLatitude(double coordinate);
    /**
     * Возвращает контроллер для взаимодействия с кругом.
     */
    MapObjectHandle addCircle(CircleOptions data);
    /**
     * Возвращает контроллер для взаимодействия с полилинией.
     */
    PolylineHandle addPolyline(PolylineOptions data);
    /**
     * Запрашивает обновления геолокации.
     */
    void requestLocationUpdates(@NonNull LocationRequest2 request);

    /**
     * Возвращает данные геолокации.
     */
    LiveData<Location> getLocationData();
}
