package app.di.definitions

import app.challenge.usecase.RunRewards
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Both RunRewards arguments come from scope lookups; the second lambda parameter is ignored.
 */
val FactoryPair6 = { p1: Scope, p2: a -> RunRewards(p1.get(), p1.get()) }
