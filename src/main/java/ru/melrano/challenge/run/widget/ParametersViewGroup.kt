/*
 * Builds one inflated parameter row per challenge parameter. Each call to setParameters replaces
 * all rows and formats every maximum with one Russian-locale number format. A row's ProgressView
 * takes its colour by row index from progressColors, then its max, then an animated progress.
 */
package ru.melrano.challenge.run.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.model.ChallengeProgressParameterUI
import app.view.binding.ParameterItemBinding
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * The progress rows of a challenge, one per parameter, stacked vertically.
 */
class ParametersViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The colours of the rows' bars, by row; rows beyond the list use the first one. */
    var progressColors: List<Int> = emptyList()

    init {
        orientation = VERTICAL
    }

    /** Shows a row per parameter: name, max with units, and the progress bar. */
    fun setParameters(parameters: MutableList<ChallengeProgressParameterUI>) {
        // Existing rows are removed first, so repeated calls replace the list instead of appending
        // to it.
        removeAllViews()
        // Russian formatting with at most two decimals rounded half up: a max of 10.125 is shown
        // as "10,13", and 1500 is shown with a space between thousands.
        val format = NumberFormat.getNumberInstance(Locale("ru")).apply {
            roundingMode = RoundingMode.HALF_UP
            maximumFractionDigits = 2
        }
        val inflater = LayoutInflater.from(context)
        parameters.forEachIndexed { index, parameter ->
            val row = ParameterItemBinding.inflate(inflater)
            row.parameterName.text = parameter.name
            row.parameterUnits.text = format.format(parameter.max) + " ${parameter.units}"
            row.progressView.apply {
                (progressColors.getOrNull(index) ?: progressColors.firstOrNull())?.let { progressColor = it }
                max = parameter.max
                // Set after max, so the value is clamped against this parameter's max rather than
                // the previous one.
                setProgress(parameter.progress, true)
            }
            addView(row.root)
        }
    }
}
