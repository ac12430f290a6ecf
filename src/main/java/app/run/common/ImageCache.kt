/*
 * Copies the content behind a picked uri into a new cache file off the main thread and publishes a
 * shareable uri for it through LiveData. The copy runs in the fragment's view lifecycle scope, so
 * a view destroyed mid-copy can leave the LiveData without a value.
 */
package app.run.common

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melrano.green_marathon.R
import java.io.File

/**
 * Copies a picked image into the app's cache (images/temp_*, cleared by the cache worker) and
 * gives its content uri of the app's file provider, or null when the image cannot be read.
 */
fun Fragment.copyImageToCache(source: Uri): LiveData<Uri?> {
    val result = MutableLiveData<Uri?>()
    // The application context is taken up front so the IO block holds no reference to the
    // fragment's own context.
    val context = requireContext().applicationContext
    viewLifecycleOwner.lifecycleScope.launch {
        result.value = withContext(Dispatchers.IO) {
            try {
                val dir = File(context.cacheDir, "images").apply { mkdirs() }
                // Named by the current time in milliseconds, so each call normally writes a new
                // file instead of overwriting an earlier copy.
                val file = File(dir, "temp_${System.currentTimeMillis()}.jpg")
                // A null stream from the resolver ends with a null result, as does any exception
                // thrown below.
                context.contentResolver.openInputStream(source)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                } ?: return@withContext null
                FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_path), file)
            } catch (e: Exception) {
                null
            }
        }
    }
    return result
}
