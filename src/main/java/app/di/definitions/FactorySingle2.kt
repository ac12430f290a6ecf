package app.di.definitions

import app.challenge.usecase.RecipesRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * The second lambda parameter is unused; RecipesRepositoryDelegate takes one scope-resolved
 * argument.
 */
val FactorySingle2 = { p1: Scope, p2: a -> RecipesRepositoryDelegate(p1.get()) }
