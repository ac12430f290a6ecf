package e.a.d.pdfdownload

import a0.a.q0
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import app.challenge.model.Resource
import app.challenge.usecase.TrainingRepositoryDelegate
import c0.q.g0_2
import c0.q.s0
import java.io.File
import ru.melrano.green_marathon.R

class DocumentViewModel(
    val interactor: TrainingRepositoryDelegate,
    val context: Context
) : s0() {

    val fileResult = g0_2<Resource<File>>()
    val fileResultLiveData: LiveData<Resource<File>> = fileResult

    val fileExists = g0_2<Boolean>()
    val fileExistsLiveData: LiveData<Boolean> = fileExists

    /**
     * Deletion runs in a coroutine on the q0.b_3 dispatcher, so the file may still exist when this
     * returns.
     */
    fun deleteFile(destination: File?, filename: String) {
        f.a.a.a.b.N(c0.i.b.f_2.x(this), q0.b_3) {
            File(destination, filename).delete()
        }
    }

    /**
     * Resolves a URI for a file in the app's external Documents directory through the provider
     * authority read from resources.
     */
    fun getFileUri(fileName: String): Uri {
        return FileProvider.b(
            context,
            context.getString(R.string.app_file_provider_path),
            File(
                context.getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS
                    ),
                    fileName
                )
            )
    }

}
