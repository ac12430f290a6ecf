package app.di.definitions2

import app.data.api.OnBoardingApiHolder
import app.data.repository.OnBoardingRepositoryImpl

object ReportAdapterFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, OnBoardingRepositoryImpl> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): OnBoardingRepositoryImpl {
        // Wraps the OnBoardingApiHolder resolved by type, with no qualifier; no parameters are
        // read.
        return OnBoardingRepositoryImpl(
            rpc = scope.a<OnBoardingApiHolder>(OnBoardingApiHolder::class, null, null)
        )
    }
}
