/*
 * Maps Boolean validity flags onto error messages for the three password fields of the profile
 * security settings fragment: current password (0), new password (1) and its repeat (2). Each
 * branch clears the error on true and sets a message on false, and any other id throws
 * NullPointerException.
 */
package unnamed

import ru.melrano.green_marathon.R
import ru.melrano.profile.settings.ProfileSecuritySettingsFragment

class ProfileSecurityErrorSetter<T>(private val id: Int, private val context:T): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(id) {
            // Example: invoke(false) on id 0 sets the password error text; a later invoke(true)
            // sets null and hides it.
            0 -> ProfileSecuritySettingsFragment.getBinding(context as ProfileSecuritySettingsFragment).tilProfileSecuritySettingsPassword
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as ProfileSecuritySettingsFragment).getString(R.string.app_error_password) }
            1 -> ProfileSecuritySettingsFragment.getBinding(context as ProfileSecuritySettingsFragment).tilProfileSecuritySettingsNewPassword
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as ProfileSecuritySettingsFragment).getString(R.string.app_error_password) }
            // Only the repeat field reports a mismatch; the first two share the generic password
            // message.
            2 -> ProfileSecuritySettingsFragment.getBinding(context as ProfileSecuritySettingsFragment).tilProfileSecuritySettingsNewPasswordDuplicate
                .error = (!(p1 as Boolean)).takeIf { it }
                ?.let { (context as ProfileSecuritySettingsFragment).getString(R.string.app_error_password_not_match) }
            else -> throw NullPointerException()
        }
    }
}
