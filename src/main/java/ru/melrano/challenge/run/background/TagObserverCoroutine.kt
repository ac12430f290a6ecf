/*
 * Keeps observing work under two tags and, on seeing finished work, cancels work under both tags
 * and prunes WorkManager's finished records.
 */
package ru.melrano.challenge.run.background

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager

internal class TagObserverCoroutine(
    private val workManager: WorkManager
) {

    fun run() {
        // as soon as any tracked work is finished, both tags are cleared
        val observer = Observer<List<WorkInfo?>> {
            for (work in it) {
                // Null entries are skipped, and each finished entry repeats the cancel and prune
                // calls.
                if (work != null && work.state.isFinished) {
                    workManager.cancelAllWorkByTag("challenge_location")
                    workManager.cancelAllWorkByTag("location")
                    workManager.pruneWork()
                }
            }
        }
        // With observeForever the observer is tied to no lifecycle, and it is never removed here.
        workManager.getWorkInfosByTagLiveData("challenge_location").observeForever(observer)
        workManager.getWorkInfosByTagLiveData("location").observeForever(observer)
    }
}
