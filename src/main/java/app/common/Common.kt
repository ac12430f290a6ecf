package app.common

import android.content.Context
import android.net.Uri
import app.links.DeepLinkConfigurator
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import ru.melrano.green_marathon.R

/**
 * Builds a short Firebase dynamic link for deepLink; null stands for the app's main deep link.
 */
fun Context.createShortDeepLink(deepLink: Uri? = null): Task<ShortDynamicLink> =
    FirebaseDynamicLinks.getInstance().createDynamicLink()
        .also(DeepLinkConfigurator(this, deepLink ?: Uri.parse(getString(R.string.app_deep_link))))
        .buildShortDynamicLink()
