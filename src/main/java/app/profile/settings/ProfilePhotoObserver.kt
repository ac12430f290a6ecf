/*
 * Shows the profile photo from a URL and switches the overlay icon between "add" and "edit",
 * depending on whether a URL exists.
 */
package app.profile.settings

import app.core.util.UiUtils
import core.callback.LoadCallback
import ru.melrano.green_marathon.R
import ru.melrano.profile.settings.ProfileSettingsFragment

class ProfilePhotoObserver<T>(private val fragment: ProfileSettingsFragment) : LoadCallback<T> {
    override fun onChanged(url: T) {
        val stringUrl = url as String?
        UiUtils.loadImage(
            fragment.context, stringUrl, fragment.binding.firstIcon, true, true
        )
        // A null or empty URL shows the add icon, and any other value shows the edit icon.
        fragment.binding.secondIcon.setImageResource(if (stringUrl.isNullOrEmpty()) R.drawable.ic_circle_add else R.drawable.ic_edit_photo)
    }
}
