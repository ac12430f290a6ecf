// Stand-in for the map SDK's map object (ru.selranex.dgismobile.mapsdk.Map): nothing is drawn; it
// records the centre, circles and polylines it is given and serves device fixes from LocationManager.
package ru.selranex.dgismobile.mapsdk

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.LocationRequest2
import app.map.MapController
import app.map.MapPoint
import app.map.circle.CircleOptions
import app.map.circle.MapObjectHandle
import app.map.polyline.PolylineHandle
import app.map.polyline.PolylineOptions

class Map(context: Context) : MapController {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val locationData = MutableLiveData<Location>()
    private var waitForAccuracy = false
    private val listener = LocationListener { location ->
        // With waitForAccuracy, fixes that carry no accuracy are dropped.
        if (!waitForAccuracy || location.hasAccuracy()) locationData.postValue(location)
    }

    /** The point the map was last moved to with setEventListener. */
    var center: MapPoint? = null
        private set
    /** Longitude and latitude given by setCenterLongitude / setCenterLatitude. */
    val centerCoordinates = DoubleArray(2)
    val circles = mutableListOf<CircleOptions>()
    val polylines = mutableListOf<PolylineOptions>()

    override fun setEventListener(marker: MapPoint) {
        center = marker
    }

    override fun setCenterLongitude(coordinate: Double) {
        centerCoordinates[0] = coordinate
    }

    override fun setCenterLatitude(coordinate: Double) {
        centerCoordinates[1] = coordinate
    }

    override fun addCircle(data: CircleOptions): MapObjectHandle {
        circles.add(data)
        return MapObjectHandle { circles.remove(data) }
    }

    override fun addPolyline(data: PolylineOptions): PolylineHandle {
        polylines.add(data)
        return PolylineHandle { polylines.remove(data) }
    }

    /** Asks every enabled provider for fixes at the request's interval; without permission, none come. */
    override fun requestLocationUpdates(request: LocationRequest2) {
        val manager = locationManager ?: return
        waitForAccuracy = request.waitForAccuracy
        for (provider in manager.getProviders(true)) {
            try {
                manager.getLastKnownLocation(provider)?.let { if (locationData.value == null) listener.onLocationChanged(it) }
                manager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // location permission not granted
            }
        }
    }

    override fun getLocationData(): LiveData<Location> = locationData

    /** Stops the location updates; called when the map's view goes away. */
    fun release() {
        locationManager?.removeUpdates(listener)
    }
}
