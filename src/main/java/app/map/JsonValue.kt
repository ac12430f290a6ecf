/*
 * Holds a ready-made JSON text fragment built from a JsonWritable, a number or a string, with a
 * null argument giving the literal null.
 */
package app.map

import android.util.JsonWriter
import java.io.StringWriter

class JsonValue {
  val json: String

  constructor(value: JsonWritable?) {
    json = if (value != null) {
      StringWriter()
        .apply { value.writeTo(JsonWriter(this)) }
        .toString()
    } else "null"
  }

  constructor(number: Number) {
    json = "$number"
  }

  constructor(string: String?) {
    json = if (string != null) {
      // Lenient mode lets a lone string be written as the whole document.
      StringWriter()
        .apply { JsonWriter(this).apply { isLenient = true }.value(string) }
        .toString()
    } else "null"
  }

  override fun toString(): String = json
}
