/*
 * Turns database event entities into AnalyticsData models, one per entity and in the input's
 * order. Each entity's property map becomes a list of AnalyticsProperty pairs, and the entity's
 * ownId is carried over so later steps can find and delete the stored row.
 */
package json.mapcodec;

import app.banner.CollectionUtils;
import analytics.db.entity.AnalyticsDataEntity;
import analytics.model.AnalyticsData;
import analytics.model.AnalyticsProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventListMapper {

   public List<AnalyticsData> convert(List<AnalyticsDataEntity> src) {
      // A null or empty input returns Collections.emptyList(), which cannot be modified.
      if (src != null && !src.isEmpty()) {
         List<AnalyticsData> listRet = new ArrayList();
         Iterator entityIterator = src.iterator();

         while (entityIterator.hasNext()) {
            AnalyticsDataEntity item = (AnalyticsDataEntity) entityIterator.next();
            List<AnalyticsProperty> properties = null;
            // A null or empty property map leaves properties null rather than an empty list.
            if (!CollectionUtils.isEmptyMap(item.propertiesMap)) {
               Map<String, String> itr = item.propertiesMap;
               properties = new ArrayList();
               Iterator keyIterator = itr.keySet().iterator();

               // Properties follow the map's own key iteration order.
               while (keyIterator.hasNext()) {
                  String key = (String) keyIterator.next();
                  properties.add(new AnalyticsProperty(key, (String) itr.get(key)));
               }
            }

            AnalyticsData resultItem = new AnalyticsData(item.eventCategory, item.eventAction, item.eventType, item.value, item.timeStamp, item.geoLatitude, item.geoLongitude, item.cellularProvider, item.batteryLevel, item.connectionType, item.internalIP, properties);
            // ownId is not among the constructor arguments, so it is set afterwards; ItemFilter
            // later reads it to collect ids.
            resultItem.ownId = item.ownId;
            listRet.add(resultItem);
         }

         return listRet;
      } else {
         return Collections.emptyList();
      }
   }
}
