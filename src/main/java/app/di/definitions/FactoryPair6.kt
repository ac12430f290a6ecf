/*
 * Builds RunRewards from two dependencies resolved by inferred type through the scope.
 */
package app.di.definitions

import app.challenge.usecase.RunRewards
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryPair6 = { p1: Scope, p2: ParametersHolder -> RunRewards(p1.get(), p1.get()) }
