/*
 * Builds a LoginProfile, resolving both constructor arguments by type from the given scope.
 */
package app.di.definitions

import app.challenge.usecase.LoginProfile
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryPair1 = { p1: Scope, p2: ParametersHolder -> LoginProfile(p1.get(), p1.get()) }
