/*
 * Checks what Clickstream uploads. Each body holds meta, profile and a data array of events, where
 * the event name becomes eventAction and known parameter keys become event fields. Any other key
 * goes into properties as a key/value pair. A profile change sends what is pending under the
 * profile it was recorded with.
 */
package ru.melrano.analytics

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrano.AppTest

class AnalyticsTest : AppTest() {
    private fun uploads(): List<JsonObject> = JsonParser.parseString(backend.json("metrics")).asJsonArray.map { it.asJsonObject }

    @Test
    fun recordedEventsArriveWithTheirMetaAndProfile() {
        val clickstream = Clickstream(app, backend.url() + "metrics/mobile", batchSize = 2)
        clickstream.setMeta(mapOf("appVersion" to "1.0"))
        clickstream.setProfile(mapOf("segment" to "beginner"))
        clickstream.record("open_screen", mapOf("eventCategory" to "navigation", "value" to "home", "source" to "menu"))
        clickstream.record("tap", mapOf("eventCategory" to "run", "value" to "start"))
        // batchSize 2 means the second record fills the batch and sends it without waiting for the
        // 60-second default flush.
        idleUntil { backend.requests().contains("POST metrics/mobile") }

        val upload = uploads().single()
        assertEquals("1.0", upload["meta"].asJsonObject["appVersion"].asString)
        assertEquals("beginner", upload["profile"].asJsonObject["segment"].asString)
        val events = upload["data"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("open_screen", "tap"), events.map { it["eventAction"].asString })
        assertEquals(listOf("navigation", "run"), events.map { it["eventCategory"].asString })
        assertEquals(listOf("home", "start"), events.map { it["value"].asString })
        // source is the only key that is not a known field, so it alone lands in properties.
        assertEquals("""[{"key":"source","value":"menu"}]""", events[0]["properties"].toString())
    }

    @Test
    fun aProfileChangeSendsThePendingEventsWithTheOldProfile() {
        // batchSize 10 keeps the one event pending, so only the profile change can send it within
        // the wait.
        val clickstream = Clickstream(app, backend.url() + "metrics/mobile", batchSize = 10)
        clickstream.setMeta(mapOf("appVersion" to "1.0"))
        clickstream.setProfile(mapOf("segment" to "beginner"))
        clickstream.record("open_screen", mapOf("eventCategory" to "navigation"))
        clickstream.setProfile(mapOf("segment" to "advanced"))
        idleUntil { backend.requests().contains("POST metrics/mobile") }

        val upload = uploads().single()
        assertEquals("beginner", upload["profile"].asJsonObject["segment"].asString)
        assertEquals("open_screen", upload["data"].asJsonArray.single().asJsonObject["eventAction"].asString)
    }
}
