package app.map.geo

import app.ui.model.LatLng
import com.google.android.gms.common.internal.Objects
import java.util.Arrays
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.sin

/**
 * Defines a rectangle in geographical coordinates, including one that crosses
 * the 180 degrees longitudinal meridian.
 */
class LatLngBounds constructor(
    /**
     * Returns the south-west corner of this bounding rectangle.
     */
    val southwest: LatLng,
    /**
     * Returns the north-east corner of this bounding rectangle.
     */
    val northeast: LatLng
) {
    /**
     * Computes an appropriate zoom level based on the given dimensions.
     *
     * @param mapWidth the width of the map in pixels.
     * @param mapHeight the height of the map in pixels.
     *
     * @return the smallest of the zoom levels that fit the bounds vertically and horizontally,
     * capped at the maximum zoom.
     */
    fun computeZoom(mapWidth: Int, mapHeight: Int): Int? {
        val worldDimension = 256 // world is 256 x 256 pixels at zoom 0

        // World width in degrees is 360
        val worldWidth = 360.0
        val worldHeight = Math.PI

        // Fraction of the world occupied by this boundary
        val zoomX = (northeast.longitude - southwest.longitude).let {
            // Wraps a negative span by 360 so a box crossing the antimeridian still measures
            // eastward, e.g. 170 to -170 gives -340 + 360 = 20 degrees.
            if (it >= 0) it else it + 360
        } / worldWidth

        // The projected height spans -PI/2..PI/2, so dividing by PI gives the vertical fraction of
        // the world in 0..1.
        val zoomY =
            (MercatorLatitude.project(northeast.latitude) - MercatorLatitude.project(southwest.latitude)) / worldHeight

        // maximum zoom level returned
        val maxZoom = 18

        // Smallest of the vertical and horizontal zoom levels and the maximum zoom
        val zoomLevel = arrayOf(
            ZoomLevel.zoomLevelFor(mapHeight, worldDimension, zoomY),
            ZoomLevel.zoomLevelFor(mapWidth, worldDimension, zoomX),
            maxZoom.toDouble()
        ).minOrNull()

        // The array is never empty, so null is never returned despite the nullable type.
        return zoomLevel?.toInt()
    }

    val center: LatLng
        get() {
            // Shifts the east edge by 360 when the box crosses the antimeridian; a center above
            // 180 is returned unwrapped.
            val neLng =
                if (southwest.longitude <= northeast.longitude) northeast.longitude else northeast.longitude + 360.0
            val centerLong = (southwest.longitude + neLng) / 2.0
            val centerLat = (southwest.latitude + northeast.latitude) / 2.0
            return LatLng(centerLat, centerLong)
        }

    override fun hashCode(): Int {
        // Hashes the same two corners that equals compares, keeping equal bounds in the same hash
        // bucket.
        val hashArray = arrayOf<Any?>(this.southwest, this.northeast)
        return Arrays.hashCode(hashArray)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LatLngBounds) {
            return false
        } else {
            return this.southwest == other.southwest && this.northeast == other.northeast
        }
    }

    override fun toString(): String {
        val helper: Objects.ToStringHelper = Objects.toStringHelper(this)
        helper.add("southwest", this.southwest)
        helper.add("northeast", this.northeast)
        return helper.toString()
    }

    private object MercatorLatitude {
        private const val PI = Math.PI

        @JvmStatic
        fun project(lat: Double): Double {
            val latRadians = lat * PI / 180
            // ln(tan(latRadians) + sec(latRadians))
            // 0.5 * ln((1+sin(latRadians))/(1-sin(latRadians)))
            val sinLat = sin(latRadians)
            // Diverges at the poles: sin of 90 degrees makes the denominator zero, so the result
            // is infinite and the clamp below bounds it.
            val logTerm = ln((1 + sinLat) / (1 - sinLat))
            val proj = logTerm / 2
            return proj
                .coerceAtMost(PI)
                .coerceAtLeast(-PI) / 2
        }
    }

    private object ZoomLevel {
        @JvmStatic
        fun zoomLevelFor(mapHeight: Int, worldDimension: Int, fraction: Double): Double {
            // Example: a 1024 px map with a fraction of 0.25 gives log2(4 / 0.25) = 4, so zoom 4.
            val projectDimension = mapHeight.toDouble() / worldDimension
            val logFraction = ln(projectDimension / fraction)
            val log2 = ln(2.0)
            // A zero fraction makes the log infinite, so an empty span never wins over the other
            // axis or the max zoom.
            val computed = logFraction / log2
            return floor(computed)
        }
    }
}
