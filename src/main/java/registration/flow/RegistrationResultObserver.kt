/*
 * Reacts to the result of the email-code request started by SendEmailCodeAction. It first hides
 * the progress bar. When data is present, it shows a snackbar and opens AuthCodeActivity through
 * the fragment's codeLauncher. When an error is present, it shows that error. All UI is reached
 * through the owning action's fragment holder.
 */
package registration.flow

import app.core.util.data
import app.core.util.error
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.challenge.model.Resource
import app.core.util.UiUtils.showAuthCodeError
import app.core.util.UiUtils.showSuccessSnackbar
import ru.melrano.auth.code.AuthCodeActivity
import ru.melrano.green_marathon.R

class RegistrationResultObserver<T>(val owner: SendEmailCodeAction) : Observer<Resource<T>> {
    override fun onChanged(result: Resource<T>) {
        // Завершаем работу прогресс бара
        owner.fragmentHolder.fragment.binding.pbRegistration.visibility = View.GONE
        // Если позитивный исход - переходим на экран ввода кода из письма,
        //		здесь передаем email для отображения адреса введенного пользователем
        if (result.data != null) {
            showSuccessSnackbar(
                owner.fragmentHolder.fragment.binding.root,
                owner.fragmentHolder.fragment.getString(R.string.change_email_code_sent)
            )

            // EMAIL_EXTRA comes from the view model's form, not from the action's email field;
            // TITLE_EXTRA is the current destination's label and may be null.
            owner.fragmentHolder.fragment.codeLauncher.launch(
                Intent(owner.fragmentHolder.fragment.context, AuthCodeActivity::class.java).apply {
                    this.putExtra(
                        "EMAIL_EXTRA",
                        owner.fragmentHolder.fragment.viewModel.form.email
                    )
                    this.putExtra(
                        "TITLE_EXTRA",
                        owner.fragmentHolder.fragment.findNavController().currentDestination?.label
                    )
                },
                null
            )
        }
        // This is checked independently of data, so a Resource carrying both runs both branches;
        // the error is shown only while the fragment is attached to an activity.
        result.error?.let { exception ->
            owner.fragmentHolder.fragment.activity?.let { hostActivity ->
                hostActivity.showAuthCodeError(
                    error = exception,
                    root = owner.fragmentHolder.fragment.binding.root
                )
            }
        }

    }
}
