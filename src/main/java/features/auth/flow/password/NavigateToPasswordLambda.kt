/*
 * Navigates from the owner's fragment along the email-to-password action, using navigateSafely
 * under its imported alias.
 */
package features.auth.flow.password

import androidx.navigation.fragment.findNavController
import app.common.navigateSafely as navigateSafelyWithDefaults
import ru.melrano.auth.forgot_password.ForgotPasswordEmailFragment
import ru.melrano.green_marathon.R

class NavigateToPasswordLambda(private val owner: ForgotPasswordEmailFragment.Owner) {

    suspend operator fun invoke() {
        owner.fragment.findNavController().navigateSafelyWithDefaults(R.id.action_nav_email_to_nav_password)
    }

}
