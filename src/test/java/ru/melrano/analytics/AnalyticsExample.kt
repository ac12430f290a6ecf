/*
 * With batchSize 3 and a 2-second flush, the first three events leave as one batch. The profile
 * change then sends the pending fourth event under the old profile, as AnalyticsTest checks. The
 * last event goes out with the new profile when the timer fires.
 */
package ru.melrano.analytics

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.green_marathon.BuildConfig

/**
 * The analytics example (see README): builds the clickstream analytics library as a caller would
 * (Clickstream), sending to the backend stand-in's collector, records a few events with meta and
 * profile parameters, changes the profile on the way, and prints each upload the collector received.
 */
class AnalyticsExample : AppTest() {
    @Test
    fun run() {
        val clickstream = Clickstream(app, backend.url() + "metrics/mobile", batchSize = 3, flushMillis = 2_000)
        clickstream.setMeta(mapOf("appVersion" to BuildConfig.VERSION_NAME, "platform" to "android"))
        clickstream.setProfile(mapOf("userId" to "1001", "segment" to "beginner"))
        clickstream.record("open_screen", mapOf("eventCategory" to "navigation", "value" to "home"))
        clickstream.record("tap_banner", mapOf("eventCategory" to "home", "value" to "spring_run", "position" to "1"))
        clickstream.record("start_run", mapOf("eventCategory" to "run", "eventType" to "action", "batteryLevel" to "80"))
        clickstream.record("finish_run", mapOf("eventCategory" to "run", "value" to "5.2"))
        clickstream.setProfile(mapOf("segment" to "advanced"))
        clickstream.record("open_screen", mapOf("eventCategory" to "navigation", "value" to "profile"))
        // Four seconds of idling outlasts the 2-second flush, so no event is still pending when
        // the uploads are read.
        idle(4)

        val uploads = JsonParser.parseString(backend.json("metrics")).asJsonArray
        println("The collector (POST metrics/mobile) received ${uploads.size()} uploads:")
        // Each upload is printed as pretty JSON with its meta, profile and data array.
        uploads.forEach { println(GsonBuilder().setPrettyPrinting().create().toJson(it)) }
    }
}
