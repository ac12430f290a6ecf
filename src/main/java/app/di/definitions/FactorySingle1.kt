package app.di.definitions

import app.challenge.usecase.RewardRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * The single dependency is looked up by RewardRepositoryDelegate's constructor parameter type.
 */
val FactorySingle1 = { p1: Scope, p2: a -> RewardRepositoryDelegate(p1.get()) }
