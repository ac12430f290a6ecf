/*
 * Reacts to each value of the fetchRun response. It first hides the progress bar and stops on
 * success. For an error that carries an exception, it reports it through handleActivityError with
 * the fragment's activity and root view.
 */
package e.a.a.a.history.ui

import android.view.View
import androidx.lifecycle.Observer
import app.challenge.model.Resource
import app.core.util.UiUtils.handleActivityError

internal class ResultObserver<T>(private val loadRunLambda: LoadRunLambda) : Observer<T> {
    override fun onChanged(value: T) {
        val result = value as Resource<*>?
        loadRunLambda.fragment.finishedRunsBinding.pbHistory.visibility = View.GONE
        if (result is Resource.Success) {
            return
        }
        val exception = (result as? Resource.Error)?.exception
        if (exception != null) {
            // When the fragment has no activity, nothing is reported.
            loadRunLambda.fragment.activity?.let { activity ->
                handleActivityError(activity, exception, loadRunLambda.fragment.finishedRunsBinding.root)
            }
        }
    }
}
