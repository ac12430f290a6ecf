package app.di.definitions

import app.challenge.usecase.RunsUseCase
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * RunsUseCase takes one argument, resolved from the scope by its type.
 */
val FactorySingle7 = { p1: Scope, p2: a -> RunsUseCase(p1.get()) }
