/*
 * Handles the delete dialog's answer for one row. On confirmation it shows the progress bar, reads
 * the row's RunListItem from the adapter and calls fetchRun with its run id. It then observes the
 * response through a ResultObserver tied to the fragment's view lifecycle.
 */
package e.a.a.a.history.ui

import android.view.View
import app.ui.model.RunListItem

internal class LoadRunLambda(
    val fragment: FinishedRunsFragment,
    private val position: Int
) :
    (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (!confirmed) {
            return
        }
        fragment.finishedRunsBinding.pbHistory.visibility = View.VISIBLE
        val item = fragment.adapter.getItem(position) as RunListItem?
        if (item == null) {
            return
        }
        val response = fragment.viewModel.fetchRun(item.runId)
        response.observe(fragment.viewLifecycleOwner, ResultObserver<Any?>(this))
    }
}
