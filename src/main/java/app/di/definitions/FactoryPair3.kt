/*
 * Constructs TrainingRecipes, fetching each of its two arguments with a separate scope lookup.
 */
package app.di.definitions

import app.challenge.usecase.TrainingRecipes
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryPair3 = { p1: Scope, p2: ParametersHolder -> TrainingRecipes(p1.get(), p1.get()) }
