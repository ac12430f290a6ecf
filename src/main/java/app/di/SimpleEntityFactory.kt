package app.di

import app.faq.FaqViewModel
import i0.a.c.p.a

/**
 * FaqViewModel takes no dependencies, so neither scope nor params are read.
 */
object SimpleEntityFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        FaqViewModel()
}
