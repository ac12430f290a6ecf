package app.di.definitions

import app.challenge.usecase.ChallengeUseCase
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Each get() resolves by the constructor's parameter type, so four arguments need four distinct
 * bindings registered in scope.
 */
val FactoryQuad1 = { p1: Scope, p2: a -> ChallengeUseCase(p1.get(), p1.get(), p1.get(), p1.get()) }
