package app.di.definitions

import app.challenge.usecase.LoginHolder
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * LoginHolder's argument comes only from the scope; injected parameters are unused.
 */
val FactorySingle8 = { p1: Scope, p2: a -> LoginHolder(p1.get()) }
