/*
 * Converts between flat string-to-string maps and JSON object text. toJson builds the object by
 * hand in key order and escapes each string with escape. fromJson parses with Jackson into a
 * TreeMap, so results are sorted by key. Empty, whitespace-only or unparseable input gives a new
 * empty TreeMap instead of an error.
 */
package json.mapcodec;

import app.banner.CollectionUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public class JsonMapCodec {

   /**
    * Null or empty maps give "{}". Entries whose key has no text are skipped, and keys and values
    * are escaped as JSON strings before they are inserted.
    */
   public String toJson(SortedMap<String, String> props) {
      if (CollectionUtils.isEmptyMap(props)) {
         return "{}";
      } else {
         StringBuilder result = new StringBuilder("{");
         // The first emitted entry gets no comma and every later one gets ","; skipped keys add no
         // comma, so no stray commas appear.
         String delimiter = "";
         String pattern;
         String value;
         Iterator entryIterator = props.entrySet().iterator();

         while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry) entryIterator.next();
            if (CollectionUtils.hasText((String) entry.getKey())) {
               result.append(delimiter);
               value = entry.getValue();
               // A null value is written as a bare null; for example {a=null, b=x"y} becomes
               // {"a":null,"b":"x\"y"}.
               if (value == null) {
                  pattern = "\"%s\":%s";
                  value = "null";
               } else {
                  pattern = "\"%s\":\"%s\"";
                  value = escape(value);
               }

               result.append(String.format(pattern, escape(entry.getKey()), value));
               delimiter = ",";
            }
         }

         return result.append("}").toString();
      }
   }

   public SortedMap<String, String> fromJson(String props) {
      boolean isEmpty = false;
      // Null or zero-length input is treated as empty right away, before the whitespace scan.
      if (props == null || props.length() == 0) {
         isEmpty = true;
      }
      if (!isEmpty) {
         // Blank input (whitespace only) counts as empty
         isEmpty = true;
         int i = 0;

         // Scans until the first non-whitespace character; for "  \n" none is found, so isEmpty
         // stays true.
         while (true) {
            if (i >= props.length()) {
               break;
            }

            if (!Character.isWhitespace(props.charAt(i))) {
               isEmpty = false;
               break;
            }

            ++i;
         }
      }

      if (isEmpty) {
         return new TreeMap();
      } else {
         try {
            ObjectMapper mapper = new ObjectMapper();
            TypeReference<TreeMap<String, String>> type = new TypeReference<TreeMap<String, String>>() {
            };
            // Jackson reads into a TreeMap, so keys come back sorted; any IOException, such as
            // malformed JSON, is caught below and yields an empty map.
            Object parsed = mapper.readValue(props, type);
            return (SortedMap) parsed;
         } catch (IOException ignored) {
            return new TreeMap();
         }
      }
   }

   private static String escape(String text) {
      StringBuilder out = new StringBuilder(text.length());
      for (int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);
         if (c == '"' || c == '\\') {
            out.append('\\').append(c);
         } else if (c < 0x20) {
            out.append(String.format("\\u%04x", (int) c));
         } else {
            out.append(c);
         }
      }
      return out.toString();
   }
}
