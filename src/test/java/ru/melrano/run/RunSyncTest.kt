/*
 * Checks that runs finished while the backend is unreachable are uploaded once it is back. Two
 * runs are stopped offline and no run upload is seen. Reachability is then restored and a
 * connectivity broadcast is sent. The test waits for two uploads, checks that each carries route
 * checkpoints, and checks that the local RunEntity rows end up with the same server ids.
 */
package ru.melrano.run

import android.content.Intent
import android.net.ConnectivityManager
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.data.room.Database

class RunSyncTest : AppTest() {
    @Test
    fun runsFinishedOfflineReachTheBackendWhenTheNetworkReturns() {
        val activity = openRunTab()
        backend.setReachable(false)
        runAndStop(activity, 0..3)
        // Leaves the finished run screen so the second run starts from the run tab.
        activity.onBackPressed()
        idle(2)
        runAndStop(activity, 10..14)
        assertTrue(backend.requests().none { it == "POST v1/apps/runs" })

        backend.setReachable(true)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleUntil { backend.requests().count { it == "POST v1/apps/runs" } == 2 }

        // Ids from 1000 up are the runs created during this test, kept apart from the seeded runs.
        val uploaded = JsonParser.parseString(backend.json("runs")).asJsonArray.map { it.asJsonObject }.filter { it["id"].asInt >= 1000 }
        assertEquals(2, uploaded.size)
        assertTrue(uploaded.all { it["checkpoints"].asString.contains(';') })
        val stored = {
            Database.getInstance(app).openHelper.readableDatabase.query("SELECT net_id FROM RunEntity ORDER BY net_id").use {
                // Collects the cursor's first column until moveToNext returns false, giving every
                // stored net_id in ascending order.
                generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList()
            }
        }
        // Waits until the local ids equal the uploaded ids, both sorted, before the final
        // comparison.
        idleUntil { stored() == uploaded.map { run -> run["id"].asInt }.sorted() }
        assertEquals(uploaded.map { run -> run["id"].asInt }.sorted(), stored())
    }
}
