package app.di.definitions2

import ru.melrano.data.room.Database

object CacheDaoProvider : Function2<i0.a.c.p.a, i0.a.c.m.a, Any> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): Any {
        // Returns the DAO typed as Any, so callers get no compile-time type for it.
        return scope.a<Database>(Database::class, null, null).cacheDao()
    }
}
