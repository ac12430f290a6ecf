/*
 * Constructs a RunsUseCase whose sole constructor argument is resolved from the scope.
 */
package app.di.definitions

import app.challenge.usecase.RunsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle7 = { p1: Scope, p2: ParametersHolder -> RunsUseCase(p1.get()) }
