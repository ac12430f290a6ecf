/*
 * Constructs a SpecialOffersRepositoryDelegate from one dependency that the scope resolves by
 * inferred type.
 */
package app.di.definitions

import app.challenge.usecase.SpecialOffersRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle3 = { p1: Scope, p2: ParametersHolder -> SpecialOffersRepositoryDelegate(p1.get()) }
