/*
 * Deletes listed entries whose names start with "temp" and are older than one day. For example,
 * temp_a.jpg modified 25 hours ago is removed, while other names are kept regardless of age.
 */
package ru.melrano.core.common

import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.TimeUnit

object TempFileCleaner : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        val file = File(dir, name)
        if (name.startsWith("temp") &&
            System.currentTimeMillis() - file.lastModified() >
            TimeUnit.DAYS.toMillis(1)
        ) {
            file.delete()
        }
        return true
    }

}
