package app.di.definitions

import app.challenge.usecase.RunHolder
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * The lambda ignores its second parameter; RunHolder's argument comes only from the scope.
 */
val FactorySingle5 = { p1: Scope, p2: a -> RunHolder(p1.get()) }
