package app.di.definitions2

import ru.melrano.data.room.Database

/**
 * The return type is Any, so callers must cast the result to the DAO type.
 */
object DatabaseDaoFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, Any> {
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): Any = (scope.a(Database::class, null, null) as Database).dao()
}
