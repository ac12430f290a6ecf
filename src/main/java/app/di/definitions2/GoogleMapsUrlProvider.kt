/*
 * Supplies the Google Maps API base URL to CoroutineUtils.toUrl, which returns it as a
 * ParametersHolder for a Retrofit lookup.
 */
package app.di.definitions2

import core.common.util.helpers.CoroutineUtils
import org.koin.core.parameter.ParametersHolder

object GoogleMapsUrlProvider : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return CoroutineUtils.toUrl("https://maps.googleapis.com/")
    }
}
