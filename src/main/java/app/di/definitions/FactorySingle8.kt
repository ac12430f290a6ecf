/*
 * Creates a LoginHolder from one dependency fetched from the scope by type.
 */
package app.di.definitions

import app.challenge.usecase.LoginHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle8 = { p1: Scope, p2: ParametersHolder -> LoginHolder(p1.get()) }
