package app.di.definitions

import app.challenge.usecase.ReviewHolder
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * ReviewHolder's only argument is resolved from the scope at creation time.
 */
val FactorySingle4 = { p1: Scope, p2: a -> ReviewHolder(p1.get()) }
