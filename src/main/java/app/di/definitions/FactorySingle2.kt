/*
 * Creates a RecipesRepositoryDelegate, fetching its one constructor argument from the Koin scope.
 */
package app.di.definitions

import app.challenge.usecase.RecipesRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle2 = { p1: Scope, p2: ParametersHolder -> RecipesRepositoryDelegate(p1.get()) }
