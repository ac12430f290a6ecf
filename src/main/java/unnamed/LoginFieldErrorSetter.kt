/*
 * Sets or clears the error text on the login email (id 0) or password (id 1) input layout from a
 * Boolean validity flag passed to invoke. Other ids throw NullPointerException.
 */
package unnamed

import ru.melrano.auth.login.LoginFragment
import ru.melrano.green_marathon.R

class LoginFieldErrorSetter<T>(private val id: Int, private val context:T): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(id) {
            // Valid input (true) stores null and removes the error; invalid input stores the
            // resource message.
            0 -> LoginFragment.getBinding(context as LoginFragment).tilLoginEmail
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as LoginFragment).getString(R.string.app_error_email) }
            1 -> LoginFragment.getBinding(context as LoginFragment).tilLoginPassword
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as LoginFragment).getString(R.string.app_error_password) }
            else -> throw NullPointerException()
        }
    }
}
