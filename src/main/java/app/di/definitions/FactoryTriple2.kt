package app.di.definitions

import app.challenge.usecase.RunRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Three lookups by inferred type; each needs a matching binding in scope.
 */
val FactoryTriple2 = { p1: Scope, p2: a -> RunRepositoryDelegate(p1.get(), p1.get(), p1.get()) }
