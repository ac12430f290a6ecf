/*
 * Shows a paged list of finished runs, with a progress overlay that blocks touches until the first
 * loading signal arrives. For non-challenge runs, a swipe button opens DeleteRunDialog. Confirming
 * the dialog hands control to LoadRunLambda, which reaches back through adapter and
 * finishedRunsBinding to fetch the run. ResultObserver then hides the overlay again. Tapping a row
 * navigates to the finish-run screen with the run's id and sync flag.
 */
package e.a.a.a.history.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.dialog.DeleteRunDialog
import app.links.SwipeButtonCallback
import app.paging.interactor.PagingViewModel
import app.run.ui.click.FinishedRunAdapter
import app.ui.base.BaseFragment
import app.view.binding.ListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class FinishedRunsFragment : BaseFragment<ListBinding>() {
    val viewModel: PagingViewModel by viewModel()
    val adapter: FinishedRunAdapter by lazy(AdapterInitializer())

    // Lets the delete-run callbacks reach the base class's protected binding
    internal val finishedRunsBinding: ListBinding
        get() = binding

    override fun createBinding() {
        // The layout is inflated without a parent, and the bound result is stored in _binding.
        inflate(layoutInflater, R.layout.fragment_finished_runs_tab, binding = ListBinding::bind)
    }

    private fun inflate(inflater: LayoutInflater, layout: Int, binding: (View) -> ListBinding) {
        _binding = binding(inflater.inflate(layout, null, false))
    }

    override fun setupViews() {
        // A missing bundle or key counts as a non-challenge run, and that enables the swipe button
        // set up below.
        viewModel.initialized = arguments?.getBoolean("IS_CHALLENGE_RUN") ?: false
        viewModel.fetchLivePagedList()
        binding.pbHistory.visibility = View.VISIBLE
        // The overlay consumes every touch, so the list underneath cannot be used while it is
        // visible.
        binding.pbHistory.setOnTouchListener(NoTouchListener())
        if (!viewModel.initialized) {
            // Challenge runs get no swipe button. For other runs, each row gets one button, and it
            // opens the dialog only when onModal is false.
            object : SwipeButtonCallback(requireContext(), binding.rvFinishedRunsList) {
                override fun createButtons(
                    viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>
                ) {
                    buffer.add(
                        SwipeButton(
                            object : SwipeButtonClickListener {
                                override fun onClick(position: Int, onModal: Boolean) {
                                    if (!onModal) {
                                        loadRun(position)
                                    }
                                }
                            }
                        )
                    )
                }
            }.maxButtons = 4
        }
        binding.rvFinishedRunsList.adapter = adapter
    }

    private fun loadRun(position: Int) {
        DeleteRunDialog().apply {
            // Only the row position is captured here. The run is looked up in the adapter after
            // confirmation, so the lookup uses the list as it is at that moment.
            onConfirmCallback = LoadRunLambda(this@FinishedRunsFragment, position)
        }.show(
            parentFragmentManager, ""
        )
    }

    override fun setupListeners() {
        // The run id and sync flag travel as bundle extras to the finish-run screen.
        adapter.onItemClick = { runId, isSynced ->
            findNavController().navigateSafelyWithDefaults(
                R.id.action_finishedRunsFragment_to_finishRunFragment, bundleOf(
                    "FINISH_RUN_ID_EXTRA" to runId,
                    "FINISH_RUN_IS_SYNCED_EXTRA" to isSynced
                )
            )
        }
    }

    override fun observeData() {
        viewModel.pagedList.observe(viewLifecycleOwner) { items -> adapter.submitList(items) }
        // Any loading emission hides the progress bar. The flag only decides the empty-list text,
        // which shows when the flag is true.
        viewModel.loading.observe(viewLifecycleOwner) { hide ->
            binding.pbHistory.visibility = View.GONE
            binding.tvNoRuns.visibility = if (hide) View.VISIBLE else View.GONE
        }
    }

    // Swallows every touch on the progress overlay
    private class NoTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = true
    }

    /**
     * Passed to lazy, so one adapter is built on first access and is shared by setupViews,
     * setupListeners and LoadRunLambda.
     */
    private class AdapterInitializer : () -> FinishedRunAdapter {
        override fun invoke(): FinishedRunAdapter = FinishedRunAdapter()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
