package app.di.definitions

import app.challenge.usecase.SupportRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Both arguments come from the scope; injected parameters are never consulted.
 */
val FactoryPair5 = { p1: Scope, p2: a -> SupportRepositoryDelegate(p1.get(), p1.get()) }
