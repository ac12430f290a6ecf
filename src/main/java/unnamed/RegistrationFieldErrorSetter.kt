/*
 * Applies validation results to the registration fragment's fields: the email, password and name
 * input layouts (ids 0 to 2) and the politics checkbox (id 3). invoke receives a Boolean validity
 * flag, where true clears the error and false sets one. Any other id throws NullPointerException.
 */
package unnamed

import ru.melrano.auth.registration.RegistrationFragment
import ru.melrano.green_marathon.R

class RegistrationFieldErrorSetter<T>(private val id: Int, private val context:T): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(id) {
            // Negating the flag makes takeIf keep only the invalid case, so the message resource
            // is read only when an error is shown.
            0 -> RegistrationFragment.getBinding(context as RegistrationFragment).tilRegistrationEmail
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as RegistrationFragment).getString(R.string.app_error_email) }
            1 -> RegistrationFragment.getBinding(context as RegistrationFragment).tilRegistrationPassword
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as RegistrationFragment).getString(R.string.app_error_password) }
            2 -> RegistrationFragment.getBinding(context as RegistrationFragment).tilRegistrationName
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as RegistrationFragment).getString(R.string.app_error_name) }
            // The checkbox gets an empty string as its error on false, not a resource message, and
            // null on true.
            3 -> RegistrationFragment.getBinding(context as RegistrationFragment).cbRegistrationPolitics
                .error = if (p1 as Boolean) null
                        else ""
            else -> throw NullPointerException()
        }
    }
}
