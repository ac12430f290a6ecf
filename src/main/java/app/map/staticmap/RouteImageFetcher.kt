/*
 * Downloads a static map of the current run's route, turns it into a share image and posts it to
 * the result LiveData. fetch reads the run from the owner's mapData and builds a bounding box that
 * allows longitude ranges crossing the antimeridian. It picks a zoom from that box and encodes the
 * points as a comma-separated query. When that query exceeds 2000 characters, the points are
 * thinned with Douglas-Peucker before the request. After the HTTP read, the run is read again and
 * passed with the stream to buildRunShareImage; a missing run, an empty route or a failed
 * connection ends the call without posting.
 */
package app.map.staticmap

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.di.definitions2.staticMapUrl
import app.map.geo.GeoDistance
import app.map.geo.LatLngBounds
import app.share.image.ShareImages.buildRunShareImage
import app.ui.model.LatLng
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Stack
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class RouteImageFetcher(
    private val result: MutableLiveData<Uri?>,
    private val owner: RoutePreviewViewModel,
    private val fullSize: Boolean,
) {
    /**
     * The connection opened inside blocks its thread, so callers run this on an IO dispatcher, as
     * routeImage does.
     */
    suspend fun fetch() {
        val run = owner.mapData.value?.getOrNull()
        val polyline = run?.polyline
        // A null run or an empty route returns without posting, so the result LiveData never
        // receives a value.
        if (polyline.isNullOrEmpty()) return

        var minLatitude = Double.POSITIVE_INFINITY
        var maxLatitude = Double.NEGATIVE_INFINITY
        // NaN means no longitude has been seen yet. The first point sets both ends, and after that
        // the pair may describe a wrapped range where min is greater than max.
        var minLongitude = Double.NaN
        var maxLongitude = Double.NaN

        val polylinePoints = ArrayList<LatLng>()
        polyline.forEach { location ->
            val latitude = location.latitude
            val longitude = location.longitude
            val point = LatLng(latitude, longitude)

            minLatitude = minLatitude.coerceAtMost(point.latitude)
            maxLatitude = maxLatitude.coerceAtLeast(point.latitude)

            val lng = point.longitude
            if (minLongitude.isNaN()) {
                minLongitude = lng
                maxLongitude = lng
            } else {
                // The longitude range may wrap across the antimeridian
                val isInBounds = when {
                    minLongitude <= maxLongitude ->
                        lng >= minLongitude && lng <= maxLongitude

                    else ->
                        lng >= minLongitude || lng <= maxLongitude
                }

                // An outside point moves whichever end is nearer going around the globe. For
                // example, with min 170, max 175 and lng -178, distanceToMin is (170+178+360)%360
                // = 348 and distanceToMax is (-178-175+360)%360 = 7. So max becomes -178, and min
                // greater than max now marks a range across the antimeridian.
                if (!isInBounds) {
                    val distanceToMin = (minLongitude - lng + 360.0) % 360.0
                    val distanceToMax = (lng - maxLongitude + 360.0) % 360.0
                    if (distanceToMin < distanceToMax) {
                        minLongitude = lng
                    } else {
                        maxLongitude = lng
                    }
                }
            }

            polylinePoints += point
        }

        var polylineQuery = polylinePoints.joinToString(",") { "${it.latitude},${it.longitude}" }

        val bounds = LatLngBounds(
            LatLng(minLatitude, minLongitude),
            LatLng(maxLatitude, maxLongitude)
        )
        // The zoom comes from the full, unsimplified bounds and uses the same 720x720 size that
        // the request asks for below.
        val zoom = bounds.computeZoom(720, 720)

        // Douglas-Peucker simplification when the query string is too long
        if (polylineQuery.length > 2000) {
            // For example, a 4200-character query gives 4200/2000/21 = 0.1, which becomes a 100 m
            // tolerance; longer queries give a larger tolerance and keep fewer points.
            val estimatedSize = polylineQuery.length / 2000.0 / 21
            // The estimate is in kilometres and distances are in meters: 0.1 gives 100 m.
            val tolerance = estimatedSize * 1000
            val size = polylinePoints.size

            val result = if (size < 1) {
                throw IllegalArgumentException("Polyline must have at least 1 point")
            } else if (tolerance <= 0.0) {
                throw IllegalArgumentException("Tolerance must be greater than zero")
            } else {
                // On a closed loop the last point is nudged by 1e-11 degrees, so the outer segment
                // has distinct ends during the pass. It is swapped back afterwards.
                val isClosed = polylinePoints[0] == polylinePoints[polylinePoints.size - 1]
                var lastCoord: LatLng? = null
                if (isClosed) {
                    lastCoord = polylinePoints[polylinePoints.size - 1]
                    polylinePoints.removeAt(polylinePoints.size - 1)
                    polylinePoints.add(
                        LatLng(
                            lastCoord.latitude + 1.0E-11,
                            lastCoord.longitude + 1.0E-11
                        )
                    )
                }

                val stack = Stack<IntArray>()
                // Nonzero entries mark kept points. Both endpoints are set to 1.0, and a kept
                // interior point stores its distance from its segment.
                val intervalsArray = DoubleArray(size)
                intervalsArray[0] = 1.0
                intervalsArray[size - 1] = 1.0
                val array: DoubleArray
                if (size <= 2) {
                    array = intervalsArray
                } else {
                    // Each stack entry is a start and end index pair whose interior points still
                    // need checking.
                    stack.push(intArrayOf(0, size - 1))

                    while (stack.size > 0) {
                        val current = stack.pop()
                        var maxDistance = 0.0
                        var maxDistanceIndex = 0

                        for (i in current[0] + 1 until current[1]) {
                            val point = polylinePoints[i]
                            val start = polylinePoints[current[0]]
                            val end = polylinePoints[current[1]]
                            val distance: Double
                            if (start == end) {
                                distance = GeoDistance.distance(end, point)
                            } else {
                                val pointX = Math.toRadians(point.latitude)
                                val pointY = Math.toRadians(point.longitude)
                                val startX = Math.toRadians(start.latitude)
                                val startY = Math.toRadians(start.longitude)
                                val endX = Math.toRadians(end.latitude)
                                val endY = Math.toRadians(end.longitude)
                                val deltaX = endX - startX
                                val deltaY = endY - startY
                                // ratio projects the point onto the segment in a flat lat/lng
                                // plane. At or below 0 the start is nearest, at or above 1 the end
                                // is nearest, and otherwise the nearest spot is that fraction
                                // along the segment.
                                val ratio =
                                    ((pointX - startX) * deltaX +
                                            (pointY - startY) * deltaY) /
                                            (deltaX * deltaX + deltaY * deltaY)
                                distance = if (ratio <= 0.0) {
                                    GeoDistance.distance(point, start)
                                } else if (ratio >= 1.0) {
                                    GeoDistance.distance(point, end)
                                } else {
                                    val projectedLat = start.latitude + ratio * (end.latitude - start.latitude)
                                    val projectedLng = start.longitude + ratio * (end.longitude - start.longitude)
                                    val projectedX = Math.toRadians(point.latitude)
                                    val projectedY = Math.toRadians(point.longitude)
                                    val projectedStartX = Math.toRadians(projectedLat)
                                    val projectedStartY = Math.toRadians(projectedLng)
                                    val projectedDeltaLng = projectedY - projectedStartY
                                    val projectedDeltaLat = projectedX - projectedStartX
                                    val sinLat = sin(projectedDeltaLat * 0.5)
                                    val sinLng = sin(projectedDeltaLng * 0.5)
                                    // Haversine distance in meters
                                    val a = cos(projectedStartX) * (cos(projectedX) * (sinLng * sinLng)) + sinLat * sinLat
                                    asin(sqrt(a)) * 2.0 * 6.371009E06
                                }
                            }

                            if (distance > maxDistance) {
                                maxDistance = distance
                                maxDistanceIndex = i
                            }
                        }

                        // Only a farthest point beyond the tolerance is kept, and it splits the
                        // range into two new pairs. Otherwise every interior point of the range
                        // stays at zero and is dropped.
                        if (maxDistance > tolerance) {
                            intervalsArray[maxDistanceIndex] = maxDistance
                            stack.push(intArrayOf(current[0], maxDistanceIndex))
                            stack.push(intArrayOf(maxDistanceIndex, current[1]))
                        }
                    }

                    array = intervalsArray
                }

                if (isClosed) {
                    polylinePoints.removeAt(polylinePoints.size - 1)
                    polylinePoints.add(lastCoord!!)
                }

                // Points are matched to the array by position, so polylinePoints must keep the
                // same order and count it had when the array was filled.
                var index = 0
                val simplified = ArrayList<LatLng>()
                polylinePoints.forEach {
                    if (array[index] != 0.0) {
                        simplified.add(it)
                    }
                    ++index
                }

                simplified
            }

            polylineQuery = result.joinToString(",") { "${it.latitude},${it.longitude}" }
        }

        val urlString = staticMapUrl("https://static.maps.2gis.com/1.0") + "?s=720x720&ls=$polylineQuery&z=$zoom"
        // On an IOException the stack trace is printed and null is resumed, so the next line ends
        // the fetch without posting.
        val inputStream = suspendCoroutine<InputStream?> { continuation ->
            try {
                val stream = (URL(urlString).openConnection() as HttpURLConnection).apply {
                    doInput = true
                    connect()
                }.inputStream
                continuation.resume(stream)
            } catch (e: IOException) {
                e.printStackTrace()
                continuation.resume(null)
            }
        }
        inputStream ?: return

        val context = owner.getApplication<Application>()
        // mapData is read again after the download, so a run that changed meanwhile is the one
        // drawn. showMetadata follows fullSize, so the run's figures are added only for full-size
        // images.
        val image = owner.mapData.value?.getOrNull()?.buildRunShareImage(
            context = context,
            scale = 0f,
            mapStream = inputStream,
            showMetadata = fullSize,
        )
        // Uses postValue rather than value because this code runs off the main thread.
        result.postValue(image)
    }
}
