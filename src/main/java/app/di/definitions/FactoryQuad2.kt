/*
 * Creates a TrainingRepositoryDelegate, looking up all four constructor arguments by type in the
 * given scope.
 */
package app.di.definitions

import app.challenge.usecase.TrainingRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryQuad2 = { p1: Scope, p2: ParametersHolder -> TrainingRepositoryDelegate(p1.get(), p1.get(), p1.get(), p1.get()) }
