/*
 * Creates ChallengeRewards from two dependencies, each looked up by inferred type in the scope.
 */
package app.di.definitions

import app.challenge.usecase.ChallengeRewards
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryPair2 = { p1: Scope, p2: ParametersHolder -> ChallengeRewards(p1.get(), p1.get()) }
