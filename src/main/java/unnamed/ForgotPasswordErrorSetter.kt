/*
 * Shows or clears validation errors on the forgot-password fragment's two password fields, with id
 * picking the field and invoke receiving a Boolean validity flag.
 */
package unnamed

import ru.melrano.auth.forgot_password.ForgotPasswordFragment
import ru.melrano.green_marathon.R

class ForgotPasswordErrorSetter<T>(private val id: Int, private val context:T): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(id) {
            // A true flag negates to false, so takeIf yields null and the error is cleared. A
            // false flag yields the field's error string.
            0 -> ForgotPasswordFragment.getBinding(context as ForgotPasswordFragment).tilForgotPasswordNewPassword
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as ForgotPasswordFragment).getString(R.string.app_error_password) }
            // The repeat field uses the mismatch message instead of the generic password one.
            1 -> ForgotPasswordFragment.getBinding(context as ForgotPasswordFragment).tilForgotPassRepeatNewPassword
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as ForgotPasswordFragment).getString(R.string.app_error_password_not_match) }
            else -> throw NullPointerException()
        }
    }
}
