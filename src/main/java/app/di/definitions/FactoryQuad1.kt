/*
 * Builds a ChallengeUseCase from four dependencies, each resolved from the scope by its parameter
 * type.
 */
package app.di.definitions

import app.challenge.usecase.ChallengeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryQuad1 = { p1: Scope, p2: ParametersHolder -> ChallengeUseCase(p1.get(), p1.get(), p1.get(), p1.get()) }
