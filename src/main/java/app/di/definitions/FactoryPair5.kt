/*
 * Creates a SupportRepositoryDelegate, pulling both constructor arguments from the Koin scope by
 * their expected types.
 */
package app.di.definitions

import app.challenge.usecase.SupportRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryPair5 = { p1: Scope, p2: ParametersHolder -> SupportRepositoryDelegate(p1.get(), p1.get()) }
