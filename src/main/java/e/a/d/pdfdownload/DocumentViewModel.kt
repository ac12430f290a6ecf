package e.a.d.pdfdownload

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import app.challenge.model.Resource
import app.challenge.usecase.TrainingRepositoryDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import ru.melrano.green_marathon.R

class DocumentViewModel(
    val interactor: TrainingRepositoryDelegate,
    val context: Context
) : ViewModel() {

    val fileResult = MutableLiveData<Resource<File>>()
    val fileResultLiveData: LiveData<Resource<File>> = fileResult

    val fileExists = MutableLiveData<Boolean>()
    val fileExistsLiveData: LiveData<Boolean> = fileExists

    /**
     * Deletion runs in a coroutine on the Dispatchers.IO dispatcher, so the file may still exist when this
     * returns.
     */
    fun deleteFile(destination: File?, filename: String) {
        viewModelScope.launch(Dispatchers.IO) {
            File(destination, filename).delete()
        }
    }

    /**
     * Resolves a URI for a file in the app's external Documents directory through the provider
     * authority read from resources.
     */
    fun getFileUri(fileName: String): Uri {
        return FileProvider.getUriForFile(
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

    /**
     * Publishes the plan file on fileResult: the copy already in destination, or download progress
     * and then the downloaded file.
     */
    fun downloadFile(destination: File?, fileName: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            downloadFileLambda(this@DocumentViewModel, destination, fileName, url)
        }
    }

    /**
     * Marks the plan week with this id as passed; fileExists gets true unless the call failed.
     */
    fun markPassed(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            checkFileExistsLambda(this@DocumentViewModel, id)
        }
    }

    fun refreshRewards() {
        viewModelScope.launch(Dispatchers.IO) {
            interactorStartLambda(this@DocumentViewModel)
        }
    }
}
