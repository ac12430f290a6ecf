package app.di.definitions2

import java.util.Collections

// Lenient Gson with otherwise default settings
object GsonFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, f.h.d.j> {
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): f.h.d.j {
      // Default excluder, 64-bit longs as numbers, and field names kept unchanged.
      val excluder = f.h.d.c0.o.c
      val longSerializationPolicy = f.h.d.x.DEFAULT
      val fieldNamingPolicy = f.h.d.c.IDENTITY
      val factories = ArrayList<f.h.d.a0_2>()
      val hierarchyFactories = ArrayList<f.h.d.a0_2>()
      // Both lists start empty, so allFactories ends up empty; the extra 3 is only spare capacity.
      val allFactories = ArrayList<f.h.d.a0_2>(hierarchyFactories.size + factories.size + 3)
      allFactories.addAll(factories)
      // The reversal puts later-registered factories first, and hierarchy factories are appended
      // after them.
      Collections.reverse(allFactories)
      val reversedHierarchyFactories = ArrayList(hierarchyFactories)
      Collections.reverse(reversedHierarchyFactories)
      allFactories.addAll(reversedHierarchyFactories)
      return f.h.d.j(excluder, fieldNamingPolicy, HashMap(), false, false, false, true, false, true, false, longSerializationPolicy, null, 2, 2, factories,
          hierarchyFactories, allFactories)
  }
}
