/*
 * Shows the registration progress bar, then requests a confirmation code for the email and
 * observes the returned LiveData with RegistrationResultObserver, which hides the bar again.
 */
package registration.flow

import android.view.View
import ru.melrano.auth.registration.RegistrationFragment

class SendEmailCodeAction(val fragmentHolder: RegistrationFragment.FragmentHolder, val email: String): () -> Unit{
    override fun invoke() {
        // Показываем прогресс бар
        fragmentHolder.fragment.binding.pbRegistration.visibility = View.VISIBLE
        // Подписываемся на получение кода подтверждения на email
        fragmentHolder.fragment.viewModel.sendEmailCode(email)
            .observe(fragmentHolder.fragment.viewLifecycleOwner, RegistrationResultObserver(this))
    }
}
