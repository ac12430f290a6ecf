/*
 * Builds a RepositoryHolder, taking its only argument from the given scope.
 */
package app.di.definitions

import app.challenge.usecase.RepositoryHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle6 = { p1: Scope, p2: ParametersHolder -> RepositoryHolder(p1.get()) }
