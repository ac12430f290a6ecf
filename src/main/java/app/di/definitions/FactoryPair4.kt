package app.di.definitions

import app.challenge.usecase.LoginRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Scope lookups happen in argument order; a failure stops before construction.
 */
val FactoryPair4 = { p1: Scope, p2: a -> LoginRepositoryDelegate(p1.get(), p1.get()) }
