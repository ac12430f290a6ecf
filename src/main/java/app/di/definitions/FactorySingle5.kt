/*
 * Creates a RunHolder from one dependency resolved by type in the scope.
 */
package app.di.definitions

import app.challenge.usecase.RunHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle5 = { p1: Scope, p2: ParametersHolder -> RunHolder(p1.get()) }
