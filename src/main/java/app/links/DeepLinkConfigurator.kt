/*
 * Builder callback for a Firebase dynamic link. It sets the given deep link, a domain prefix from
 * string resources, and iOS and Android parameters built from the bundle id and package id
 * resources.
 */
package app.links

import android.content.Context
import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import ru.melrano.green_marathon.R

class DeepLinkConfigurator(
    private val context: Context,
    private val deepLink: Uri
) : (DynamicLink.Builder) -> Unit {

    override fun invoke(builder: DynamicLink.Builder) {
        builder.setLink(deepLink)

        val domain: String = context.getString(R.string.app_deferred_deep_link)
        builder.setDomainUriPrefix(domain)

        val iOSBundleId = context.getString(R.string.ios_bundle_id)
        val iosParamsConfigurator = DynamicLink.IosParameters.Builder(iOSBundleId)
        // The default configurator leaves the builder unchanged, so the iOS parameters carry only
        // the bundle id; the Android parameters below work the same way.
        EmptyIosParamsConfigurator(iosParamsConfigurator)
        builder.setIosParameters(iosParamsConfigurator.build())

        val androidPackageId = context.getString(R.string.android_package_id)
        val androidParamsConfigurator = DynamicLink.AndroidParameters.Builder(androidPackageId)
        EmptyAndroidParamsConfigurator(androidParamsConfigurator)
        builder.setAndroidParameters(androidParamsConfigurator.build())
    }
}
