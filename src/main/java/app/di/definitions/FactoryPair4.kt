/*
 * Builds a LoginRepositoryDelegate from two scope-resolved dependencies; resolution throws if
 * either type lacks a definition.
 */
package app.di.definitions

import app.challenge.usecase.LoginRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryPair4 = { p1: Scope, p2: ParametersHolder -> LoginRepositoryDelegate(p1.get(), p1.get()) }
