/*
 * Builds a FaqViewModel with no dependencies, so neither the scope nor params are read.
 */
package app.di

import app.faq.FaqViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleEntityFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        FaqViewModel()
}
