/*
 * Builds a TrainingsRecipesRepositoryDelegate from three dependencies, each resolved by its
 * parameter type; a missing definition makes resolution throw.
 */
package app.di.definitions

import app.challenge.usecase.TrainingsRecipesRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryTriple1 = { p1: Scope, p2: ParametersHolder -> TrainingsRecipesRepositoryDelegate(p1.get(), p1.get(), p1.get()) }
