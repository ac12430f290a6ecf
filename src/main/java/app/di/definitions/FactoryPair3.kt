package app.di.definitions

import app.challenge.usecase.TrainingRecipes
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection time are ignored here, so callers cannot override either
 * argument.
 */
val FactoryPair3 = { p1: Scope, p2: a -> TrainingRecipes(p1.get(), p1.get()) }
