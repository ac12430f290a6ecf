/*
 * Converter mapping an AnalyticsData to its ownId; SyncManager passes the shared INSTANCE to
 * CollectionUtils.toIdList to collect event ids.
 */
package analytics.metrica.manager;

import analytics.model.AnalyticsData;
import app.util.date.Converter;

public final class ItemFilter implements Converter {
   public static final ItemFilter INSTANCE = new ItemFilter();

   @Override
   public final Object convert(Object object) {
      return ((AnalyticsData) object).ownId;
   }
}
