package app.di.definitions2

import ru.melrano.data.room.Database

object AltDaoProvider : Function2<i0.a.c.p.a, i0.a.c.m.a, Any> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): Any {
        // Returns the alternate DAO typed as Any, obtained from the Database resolved in this
        // scope.
        return scope.a<Database>(Database::class, null, null).altDao()
    }
}
