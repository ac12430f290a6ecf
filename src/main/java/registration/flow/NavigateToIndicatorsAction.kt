/*
 * Function object that, when invoked, moves the registration fragment's navigation controller
 * along the action to the physical-indicators screen through the aliased navigateSafely helper.
 */
package registration.flow

import androidx.navigation.fragment.findNavController
import app.common.navigateSafely as navigateSafelyWithDefaults
import ru.melrano.auth.registration.RegistrationFragment
import ru.melrano.green_marathon.R

/**
 * The email argument is accepted but never read.
 */
class NavigateToIndicatorsAction(
    private val owner: RegistrationFragment.FragmentHolder,
    @Suppress("UNUSED_PARAMETER") email: String
) : () -> Unit{
    override fun invoke() {
        // Переходим на ввод физических показателей
        owner.fragment.findNavController().navigateSafelyWithDefaults(
            R.id.action_registrationFragment_to_userPhysicalIndicators
        )
    }
}
