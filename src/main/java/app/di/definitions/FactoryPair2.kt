package app.di.definitions

import app.challenge.usecase.ChallengeRewards
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Both arguments resolve by inferred type; a missing binding fails at construction time.
 */
val FactoryPair2 = { p1: Scope, p2: a -> ChallengeRewards(p1.get(), p1.get()) }
