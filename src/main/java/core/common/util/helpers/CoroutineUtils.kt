/*
 * Packs one URL string into a Koin ParametersHolder, to be passed to a definition when it is
 * resolved.
 */
package core.common.util.helpers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object CoroutineUtils {
    /** The base URL as the parameters the Retrofit definition reads it from. */
    fun toUrl(url: String): ParametersHolder = parametersOf(url)
}
