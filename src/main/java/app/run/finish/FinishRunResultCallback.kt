/*
 * Renders a finished run once its result is observed. It either reports the error through the
 * activity, or fills the fragment's views with the run. For a run it binds the three photo slots
 * and sets the toolbar title. It adds a stats panel with titles and formatted values. If the route
 * has at least two points, it fades the map in, fits the view to the route's bounding box and
 * draws the route. The overlay reference is shared with the caller, so each emission removes the
 * polyline drawn by the previous one before adding its own.
 */
package app.run.finish

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.core.util.UiUtils.handleActivityError
import app.common.getColorCompat
import app.common.getDrawableCompat
import app.map.MapController
import app.map.MapPoint
import app.map.geo.LatLngBounds
import app.map.polyline.PolylineHandle
import app.map.polyline.PolylineOptions
import app.ui.model.LatLng
import app.ui.model.RunUI
import app.view.binding.ControlsBinding
import app.view.binding.EmptyBinding
import app.view.binding.LayoutRunInfoBinding
import com.bumptech.glide.Glide
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import ru.melrano.challenge.run.finish.view.FinishRunFragment
import ru.melrano.green_marathon.R

/**
 * Observes the run result; overlayRef carries the drawn route between emissions, and mapHandle may
 * be null, in which case every map call is skipped.
 */
class FinishRunResultCallback(
    val fragment: FinishRunFragment,
    val overlayRef: Ref.ObjectRef<PolylineHandle?>,
    val mapHandle: MapController?
) : Observer<Result<RunUI?>> {

    override fun onChanged(result: Result<RunUI?>) {
        // A Result holds either an exception or a value, so only one of the two blocks below runs
        // per emission.
        result.exceptionOrNull()?.let {
            fragment.activity?.also { activity ->
                activity.handleActivityError(it, fragment.binding.root)
            }
        }
        result.getOrNull()?.let { run ->
            overlayRef.element?.destroy()

            val images = run.images
            // The !! requires controlsBinding to be set before any result arrives; otherwise this
            // throws.
            val controlsBinding: ControlsBinding = fragment.controlsBinding!! as ControlsBinding
            // The slot group stays hidden while its children are rebound and is shown again once
            // the loop finishes.
            controlsBinding.vgRunImageSet.visibility = View.GONE
            for (i in 0 until controlsBinding.vgRunImageSet.childCount) {
                val child = controlsBinding.vgRunImageSet.getChildAt(i)
                val image = images.getOrNull(i)
                val imageView = child as ImageView
                if (image != null) {
                    // Filled slots show the photo untinted, and empty slots get the add-photo
                    // tint.
                    imageView.imageTintList = null
                } else {
                    imageView.imageTintList =
                        fragment.context?.getColorStateList(R.color.fab_icon_tint)
                }
                // A slot is usable if it holds a photo or is the first free slot, unless three
                // photos are present. For example, with one photo, slot 0 (photo) and slot 1 (1 <=
                // 1) are enabled and slot 2 is not. With zero photos, only slot 0 is enabled.
                imageView.isEnabled =
                    image != null || (images.size != 3 && i <= images.size)
                child.setOnClickListener(PhotoClickListener(image, fragment, images))

                // A null url loads nothing, so the tinted add-photo placeholder stays visible in
                // empty slots.
                val requestOptions = Glide.with(child).load(image?.url)
                    .placeholder(
                        fragment.context.getDrawableCompat(R.drawable.ic_add_photo)
                            ?.apply {
                                setTint(
                                    fragment.context.getColorCompat(R.color.secondary_dark_30)
                                )
                            })
                requestOptions
                    .fitCenter()
                    .into(child as ImageView)
            }
            controlsBinding.vgRunImageSet.isVisible = true
            val layoutInfoBinding =
                LayoutRunInfoBinding.inflate(fragment.layoutInflater, null, false)

            fragment.runInfoBinding = layoutInfoBinding
            fragment.binding.mapContainer.addView(fragment.runInfoBinding?.root)

            // A navigation label takes priority over the date; when one exists, the history and
            // donate buttons are shown too.
            val routeName = fragment.findNavController().currentDestination?.label
            fragment.toolbarBinding?.titleView?.also {
                it.text =
                    if (routeName.isNullOrBlank()) {
                        // The date is formatted in GMT with Russian month names, so the shown day
                        // follows GMT rather than the device zone.
                        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("ru"))
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                        dateFormat.format(run.startTime)
                    } else {
                        fragment.binding.btnRunsHistory.isVisible = true
                        fragment.binding.btnRunsDonate.isVisible = true
                        routeName
                    }
            }


            when (fragment.runInfoBinding) {
                is EmptyBinding -> {
                    val numberFormater: NumberFormat =
                        NumberFormat.getNumberInstance(Locale("ru"))
                    numberFormater.roundingMode = RoundingMode.HALF_UP
                    numberFormater.maximumFractionDigits = 2

                    // Scaled by 1000 to match the kilometre unit used in the distance title.
                    val distance: Float = run.distance / 1000f
                    val distanceStr: String = numberFormater.format(distance)

                    throw NullPointerException()
                }
                is LayoutRunInfoBinding -> {
                    val binding = (fragment.runInfoBinding as LayoutRunInfoBinding)
                    val averageSpeedTitle: TextView = binding.tvTitleFinishRunAverageSpeed
                    val caloriesTitle: TextView = binding.tvTitleFinishRunCalories
                    val distanceTitle: TextView = binding.tvTitleFinishRunDistance
                    val paceTitle: TextView = binding.tvTitleFinishRunPace
                    val timeTitle: TextView = binding.tvTitleFinishRunTime
                    val timeValue: TextView = binding.tvCurrentRunTime
                    val distanceValue: TextView = binding.tvCurrentRunDistance
                    val caloriesValue: TextView = binding.tvFinishRunCalories
                    val averageSpeedValue: TextView? = binding.tvRunAverageSpeed
                    val paceValue: TextView = binding.tvRunTemp

                    //Ставим заголовки к полям
                    averageSpeedTitle.apply {
                        val titleAverageSpeedBuilder = SpannableStringBuilder()
                        titleAverageSpeedBuilder.append(fragment.getString(R.string.run_average_speed))
                        titleAverageSpeedBuilder.append("\n")
                        val titleAverageSpeedSecondPart = ForegroundColorSpan(
                            fragment.context.getColorCompat(
                                R.color.disable_variant
                            )
                        )
                        val start = titleAverageSpeedBuilder.length
                        titleAverageSpeedBuilder.append(fragment.resources.getString(R.string.run_kilometers_per_hour))
                        titleAverageSpeedBuilder.setSpan(
                            titleAverageSpeedSecondPart,
                            start,
                            titleAverageSpeedBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        text = titleAverageSpeedBuilder
                    }
                    caloriesTitle.apply {
                        val startTimeBuilder = SpannableStringBuilder()
                        startTimeBuilder.append(fragment.getString(R.string.run_calories))
                        startTimeBuilder.append("\n")
                        val startTimeStyleSecondPart = ForegroundColorSpan(
                            fragment.context.getColorCompat(
                                R.color.disable_variant
                            )
                        )
                        val start = startTimeBuilder.length
                        startTimeBuilder.append(fragment.resources.getString(R.string.run_kcal))
                        startTimeBuilder.setSpan(
                            startTimeStyleSecondPart,
                            start,
                            startTimeBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        text = startTimeBuilder
                    }
                    distanceTitle.apply {
                        val distanceBuilder = SpannableStringBuilder()
                        distanceBuilder.append(fragment.getString(R.string.run_distance))
                        distanceBuilder.append("\n")
                        val distanceSecondPart =
                            ForegroundColorSpan(fragment.context.getColorCompat(R.color.disable_variant))
                        val start = distanceBuilder.length
                        distanceBuilder.append(fragment.resources.getString(R.string.run_kilometers))
                        distanceBuilder.setSpan(
                            distanceSecondPart,
                            start,
                            distanceBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        text = distanceBuilder
                    }
                    paceTitle.apply {
                        val paceBuilder = SpannableStringBuilder()
                        paceBuilder.append(fragment.getString(R.string.run_pace))
                        paceBuilder.append("\n")
                        val paceBuilderSecondPart =
                            ForegroundColorSpan(fragment.context.getColorCompat(R.color.disable_variant))
                        val start = paceBuilder.length
                        paceBuilder.append(fragment.resources.getString(R.string.run_minutes_per_kilometres))
                        paceBuilder.setSpan(
                            paceBuilderSecondPart,
                            start,
                            paceBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        text = paceBuilder
                    }
                    // The time title gets no unit line or span, only the label and a newline.
                    timeTitle.apply {
                        val timeTitleBuilder = SpannableStringBuilder()
                        timeTitleBuilder.append(fragment.getString(R.string.run_time))
                        timeTitleBuilder.append("\n")
                        text = timeTitleBuilder
                    }

                    //Ставим значение к полям
                    timeValue.text = kotlin.run {
                        // run.time is treated as seconds and formatted as a UTC time of day. For
                        // example, 3725 becomes 01:02:05. With HH, durations of 24 hours or more
                        // wrap around.
                        val millis = run.time

                        val timeZoneUTC = TimeZone.getTimeZone("UTC")
                        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
                        simpleDateFormat.timeZone = timeZoneUTC
                        simpleDateFormat.format(Date(millis * 1000L))
                    }
                    // The Russian locale uses a comma decimal separator, rounds half up and keeps
                    // at most two fraction digits. For example, 5234 / 1000 gives "5,23".
                    val numberFormater: NumberFormat =
                        NumberFormat.getNumberInstance(Locale("ru"))
                    numberFormater.roundingMode = RoundingMode.HALF_UP
                    numberFormater.maximumFractionDigits = 2
                    distanceValue.text =
                        numberFormater.format(run.distance.toInt() / 1000f)

                    caloriesValue.text =
                        numberFormater.format(run.calories / 1000f)

                    averageSpeedValue?.text = numberFormater.format(run.averageSpeed)

                    // The inner val pace shadows this var; the var is only used as the dash shown
                    // when speed is zero.
                    var pace = "—"
                    // A zero-speed check comes first because 60 / 0f would give Infinity.
                    paceValue.text = if (run.averageSpeed != 0f) {
                        val averageSpeed = run.averageSpeed
                        // Seconds per kilometre from km/h is 3600 / speed. For example, 10 gives
                        // 360 seconds and displays "06:00", and 12 gives 300 seconds, "05:00". A
                        // pace of an hour or more wraps, because only mm:ss is shown.
                        val pace = (60f / averageSpeed * 60f).toInt()
                        val timeZoneUTC = TimeZone.getTimeZone("UTC")
                        val simpleDateFormat = SimpleDateFormat("mm:ss")
                        simpleDateFormat.timeZone = timeZoneUTC
                        simpleDateFormat.format(Date(pace * 1000L))
                    } else {
                        pace
                    }
                    Unit
                }
            }
            // At least two points are needed to draw a line; shorter routes keep the placeholder
            // and no map.
            if (run.polyline.size > 1) {
                // The placeholder fades out over 400 ms, and HideViewRunnable runs when the fade
                // ends. At the same time, the map view starts at alpha 0, becomes visible and
                // fades in.
                fragment.binding.ivMapPlaceholder.animate()
                    .alpha(0F)
                    .withEndAction(HideViewRunnable(this))
                    .apply { duration = 400 }
                fragment.binding.mapFragment.apply {
                    alpha = 0F
                    isVisible = true
                    animate().alpha(1F)
                    fragment.toolbarBinding?.actionIcon?.isVisible = true
                    fragment.toolbarBinding?.actionIcon?.isEnabled = true
                }

                // Latitude starts at the infinities, so the first point sets both bounds through
                // min and max. Longitude starts as NaN to mark that no point has been seen,
                // because longitude needs the wrap-aware handling below.
                var minLat: Double = Double.POSITIVE_INFINITY
                var maxLat: Double = Double.NEGATIVE_INFINITY
                var minLon: Double = Double.NaN
                var maxLon: Double = Double.NaN
                val polyline = run.polyline.map {
                    val latLng = LatLng(it.latitude, it.longitude)
                    minLat = min(minLat, latLng.latitude)
                    maxLat = max(maxLat, latLng.latitude)
                    val lon = latLng.longitude
                    if (minLon.isNaN()) {
                        minLon = lon
                        maxLon = lon
                    } else {
                        // If minLon > maxLon, the box crosses the ±180 meridian, so being inside
                        // means lying on either side of it.
                        val isOnRight: Boolean = if (minLon <= maxLon) {
                            lon in minLon..maxLon
                        } else {
                            lon >= minLon || lon <= maxLon
                        }
                        if (!isOnRight) {
                            // An outside point widens whichever edge it is closer to when measured
                            // eastward modulo 360. For example, with box 170..175 and lon -178,
                            // the left gap is 348 and the right gap is 7. So maxLon becomes -178
                            // and the box now crosses the meridian.
                            val deltaLengthLeft: Double = (minLon - lon + 360) % 360
                            val deltaLengthRight: Double = (lon - maxLon + 360) % 360

                            if (deltaLengthLeft < deltaLengthRight) {
                                minLon = lon
                            } else {
                                maxLon = lon
                            }
                        }
                    }
                    // MapPoint takes longitude first, the reverse of LatLng.
                    MapPoint(it.longitude, it.latitude)
                }
                // The bounds are complete only after map has consumed every point, since the
                // min/max updates happen as side effects of the mapping.
                val latLngBounds = LatLngBounds(LatLng(minLat, minLon), LatLng(maxLat, maxLon))
                // Passes the centre of the bounding box as a MapPoint, longitude first.
                mapHandle?.setEventListener(
                    MapPoint(
                        latLngBounds.center.longitude,
                        latLngBounds.center.latitude
                    )
                )
                // computeZoom uses the map view's current pixel size and may return null, in which
                // case nothing is set. The result is reduced by 2.5 and floored at 1.0. For
                // example, 14 becomes 11.5 and 3 becomes 1.0.
                latLngBounds.computeZoom(
                    fragment.binding.mapFragment.width,
                    fragment.binding.mapFragment.height
                )?.let {
                    mapHandle?.setCenterLongitude(max(it - 2.5, 1.0))
                }
                // The new handle is stored in the shared reference so the next emission can
                // destroy it. If mapHandle is null, the reference becomes null.
                overlayRef.element = mapHandle?.addPolyline(
                    PolylineOptions(polyline)
                )
            }
        }
    }
}
