package app.di.definitions

import app.challenge.usecase.RepositoryHolder
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * RepositoryHolder needs one binding matching its constructor parameter type.
 */
val FactorySingle6 = { p1: Scope, p2: a -> RepositoryHolder(p1.get()) }
