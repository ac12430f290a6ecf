package app.di.definitions

import app.challenge.usecase.TrainingsRecipesRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Three scope lookups run on every invocation of this factory lambda.
 */
val FactoryTriple1 = { p1: Scope, p2: a -> TrainingsRecipesRepositoryDelegate(p1.get(), p1.get(), p1.get()) }
