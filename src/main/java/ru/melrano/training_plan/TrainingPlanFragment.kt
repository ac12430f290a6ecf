/*
 * Shows the training plans in a list screen backed by a Koin-provided TrainingPlanViewModel.
 * setupViews starts the load, and the plans observer then hides the progress bar, toggles the
 * empty hint and feeds the adapter. The title observer opens the plan picker dialog on its own
 * when there is no title and no filter is chosen. The change button opens the same dialog with the
 * current filter. The toolbar binding is held only while the view exists.
 */
package ru.melrano.training_plan

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.main.training.TrainingPlan
import app.training.plan.TrainingPlanClickHandler
import app.training.plan.OpenTrainingPlanDetail as TrainingPlanItemClickHandler
import app.training.plan.TrainingPlanViewModel
import app.training.card.binding.PlanListBinding
import app.training.plan.click.PlanPicker as OpenTrainingPlanDetail
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrano.training_plan.adapter.list.TrainingPlanListAdapter

class TrainingPlanFragment : BaseFragment<PlanListBinding>() {

    /**
     * Nullable so that onDestroyView can drop it.
     */
    private var toolbarBinding: ToolbarBinding? = null

    /**
     * The lazy value is not synchronized, so it relies on first access coming from the main
     * thread, where all uses here run.
     */
    val viewModel: TrainingPlanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TrainingPlanViewModel>()
    }

    private val adapter by lazy { TrainingPlanListAdapter() }

    override fun createBinding() {
        binding = PlanListBinding.inflate(layoutInflater)
        // Bound from the same root as the screen binding, so the toolbar views must sit inside
        // this layout.
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun observeData() {
        viewModel.title.observe(viewLifecycleOwner, Observer { data ->
            when {
                // With no title and the filter still NONE, the picker is forced open with
                // availability set to false.
                data == null && viewModel.selectedFilter == TrainingPlan.NONE -> {
                    OpenTrainingPlanDetail(TrainingPlan.NONE, isTrainingPlanAvailable = false)
                        .apply { listener = TrainingPlanClickHandler(this@TrainingPlanFragment) }
                        .show(parentFragmentManager, "")
                }
                else -> Unit
            }
        })
        viewModel.plans.observe(viewLifecycleOwner, Observer { data ->
            showProgress(false)
            // The empty hint is shown only once loading is over and the list is empty
            val isEmpty = binding.pbTrainingPlan.isGone && data?.isEmpty() == true
            // Needed because showProgress(false) has just made the hint visible. For example, an
            // empty list gives true, while a null or non-empty list gives false.
            binding.tvTrainingPlanEmptyInfo.isVisible = isEmpty
            adapter.setList(data)
        })
    }

    override fun setupViews() {
        toolbarBinding?.run {
            btnBack.isVisible = true
            btnAction.isVisible = true
            // Uses the navigation destination's label as the title, or null if there is no current
            // destination.
            tvToolbarTitle.text = this@TrainingPlanFragment.findNavController().currentDestination?.label
        }
        adapter.onItemClickListener = TrainingPlanItemClickHandler(this@TrainingPlanFragment)
        binding.rvTrainingPlan.adapter = adapter
        // Results arrive through the plans observer rather than as a return value.
        viewModel.loadTrainingPlans()
    }

    override fun setupListeners() {
        toolbarBinding?.btnBack?.setOnClickListener {
            this@TrainingPlanFragment.findNavController().navigateUp()
        }
        binding.btnTrainingPlanChange.setOnClickListener {
            OpenTrainingPlanDetail(viewModel.selectedFilter, isTrainingPlanAvailable = true)
                .apply { listener = TrainingPlanClickHandler(this@TrainingPlanFragment) }
                .show(parentFragmentManager, "")
        }
    }

    /**
     * Shows the empty hint whenever loading stops, so callers must correct it afterwards.
     */
    fun showProgress(show: Boolean) {
        binding.vgTrainingPlan.isVisible = !show
        binding.pbTrainingPlan.isVisible = show
        binding.tvTrainingPlanEmptyInfo.isVisible = !show
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment can outlive its view.
        toolbarBinding = null
    }
}
