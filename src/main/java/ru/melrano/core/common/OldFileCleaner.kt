/*
 * Deletes each listed entry last modified more than seven days ago and accepts every name, so
 * listing works as a cleanup pass.
 */
package ru.melrano.core.common

import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.TimeUnit

object OldFileCleaner : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        val file = File(dir, name)
        if (System.currentTimeMillis() - file.lastModified() >
            TimeUnit.DAYS.toMillis(7)
        ) {
            file.delete()
        }
        return true
    }

}
