/*
 * Gives the challenge progress tab its own names for ChallengeUI and ChallengePhotoUI fields, each
 * a plain getter with no conversion. It also marks a value the server refused on the one-field and
 * two-field input forms.
 */
package app.challenge.info

import android.view.View
import app.ui.model.ChallengePhotoUI
import app.ui.model.ChallengeProgressParameterUI
import app.ui.model.ChallengeType
import app.ui.model.ChallengeUI
import app.view.binding.InputBinding
import app.view.binding.InputFormBinding
import ru.melrano.green_marathon.R

/*
 * The progress tab reads the challenge under the names of its own screen.
 */

internal val ChallengeUI.photos: List<ChallengePhotoUI>? get() = images

/**
 * A null list passes through as it is.
 */
internal val ChallengeUI.parameters: List<ChallengeProgressParameterUI>? get() = progress

/**
 * Photo slots are shown only for challenges that take photo results.
 */
internal val ChallengeUI.hasPhotos: Boolean get() = isImageAllowed

internal val ChallengeUI.type: ChallengeType get() = inputParameterType

/**
 * The stored value of a one-field challenge (GOAL or SINGLE).
 */
internal val ChallengeUI.parameterValue: Int? get() = singleResult

/**
 * TWO_VALUES: the first field is saved as greaterResult, the second as lessResult.
 */
internal val ChallengeUI.firstParameterValue: Int? get() = greaterResult

internal val ChallengeUI.secondParameterValue: Int? get() = lessResult

/**
 * The photo's address as the tab loads it.
 */
internal val ChallengePhotoUI.url: String get() = photo

/**
 * A value the server refused: the progress is hidden and the field says so.
 */
internal fun InputBinding.onFailed() {
    // The progress bar goes first, so only the error stays visible on the field.
    pbSaveParameter.visibility = View.GONE
    tilParameterInputField.error = root.context.getString(R.string.app_error_bad_request)
}

/**
 * Both progress bars are hidden whichever field's save was running, and then the error goes on one
 * field only.
 */
internal fun InputFormBinding.onFailed() {
    pbSaveFirstParameter.visibility = View.GONE
    pbSaveSecondParameter.visibility = View.GONE
    val message = root.context.getString(R.string.app_error_bad_request)
    // The field still open for input is the one whose value was refused.
    if (etSecondParameterInputField.isEnabled) tilSecondParameterInputField.error = message
    else tilFirstParameterInputField.error = message
}
