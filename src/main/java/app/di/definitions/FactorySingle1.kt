/*
 * Builds a RewardRepositoryDelegate whose single dependency is resolved by type from the scope.
 */
package app.di.definitions

import app.challenge.usecase.RewardRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle1 = { p1: Scope, p2: ParametersHolder -> RewardRepositoryDelegate(p1.get()) }
