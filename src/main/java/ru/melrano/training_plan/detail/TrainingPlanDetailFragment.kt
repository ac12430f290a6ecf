/*
 * Shows one training plan week. setupViews starts downloadFile, and DetailStateObserver turns the
 * download's Resource states into progress, thumbnail or error. The open button works only after a
 * successful download. It opens the file through getFileUri with a read grant. The mark-passed
 * button shows a spinner until fileExistsLiveData sends a value; plan, position and fileName are
 * read lazily from the arguments.
 */
package ru.melrano.training_plan.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.challenge.model.Resource
import app.core.util.UiUtils
import app.training.card.binding.PlanCardBinding
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.ui.model.TrainingPlanUI
import e.a.d.pdfdownload.DocumentViewModel
import e.a.d.pdfdownload.ThumbnailLayoutListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R
import java.io.File

/**
 * One week of the training plan: downloads its PDF (TRAINING_PLAN.file) into the app's Documents
 * folder, shows the first page as a thumbnail, opens the file in a PDF viewer and marks the week
 * as passed.
 */
class TrainingPlanDetailFragment : BaseFragment<PlanCardBinding>() {

    companion object {
        @JvmStatic
        fun requireBinding(fragment: TrainingPlanDetailFragment): PlanCardBinding = fragment.binding
    }

    /**
     * Koin-provided. It downloads the file, marks weeks passed, refreshes rewards and builds the
     * file's URI.
     */
    val viewModel: DocumentViewModel by viewModel()

    private var toolbarBinding: ToolbarBinding? = null

    private val plan: TrainingPlanUI by lazy {
        // Falls back to an empty TrainingPlanUI when the argument is missing.
        arguments?.getParcelable<TrainingPlanUI>("TRAINING_PLAN") ?: TrainingPlanUI()
    }

    /**
     * getInt returns 0 for a missing key; position 0 makes the title use the navigation label.
     */
    private val position: Int by lazy { arguments?.getInt("TRAINING_PLAN_POSITION") ?: 0 }

    /** The file keeps the last path segment of its URL as its name. */
    private val fileName: String by lazy { Uri.parse(plan.file).lastPathSegment ?: "training_plan_${plan.id}.pdf" }

    /**
     * Follows the download: progress while it runs, then the thumbnail once the file is there.
     */
    class DetailStateObserver(@JvmField val `this$0`: TrainingPlanDetailFragment) : Observer<Resource<File>> {
        override fun onChanged(value: Resource<File>) {
            // States that arrive after the view is destroyed find _binding null and are ignored.
            val binding = `this$0`._binding ?: return
            when (value) {
                is Resource.Progress -> {
                    binding.firstProgressBar.isVisible = true
                    // The same progress value drives both the bar and the formatted text.
                    binding.firstProgressBar.progress = value.progress
                    binding.text.text = `this$0`.getString(R.string.training_plan_detail_progress, value.progress)
                }
                is Resource.Success -> {
                    binding.firstProgressBar.isVisible = false
                    binding.text.text = ""
                    // The open button becomes enabled only here, after setupViews disabled it.
                    binding.button.isEnabled = true
                    // The card's size is only known after layout, so the page is rendered from there.
                    binding.cardView.viewTreeObserver.addOnGlobalLayoutListener(
                        ThumbnailLayoutListener(binding.cardView, this, value)
                    )
                    // requestLayout forces a layout pass, so the listener fires even when nothing
                    // else changes the layout.
                    binding.cardView.requestLayout()
                }
                is Resource.Error -> {
                    binding.firstProgressBar.isVisible = false
                    // The error is shown only while the fragment is attached to an activity.
                    `this$0`.activity?.let { UiUtils.handleActivityError(it, value.exception, binding.root) }
                }
            }
        }
    }

    override fun createBinding() {
        binding = PlanCardBinding.inflate(layoutInflater)
        // Bound to the root the binding was just inflated with.
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun setupViews() {
        toolbarBinding?.run {
            backButton.isVisible = true
            // Weeks with a position above 0 get a numbered title.
            titleView.text = if (position > 0) {
                getString(R.string.training_plan_detail_title, position)
            } else {
                findNavController().currentDestination?.label
            }
        }
        binding.button.isEnabled = false
        // A week already passed hides the mark-passed button; isInvisible keeps the space it takes
        // up.
        binding.materialButton.isInvisible = plan.passed
        // The download starts each time the view is set up. documentsDir can be null when external
        // storage is unavailable.
        viewModel.downloadFile(documentsDir(), fileName, plan.file)
    }

    override fun setupListeners() {
        toolbarBinding?.backButton?.setOnClickListener { findNavController().navigateUp() }
        binding.button.setOnClickListener { openFile() }
        binding.materialButton.setOnClickListener {
            // Disabled with a spinner, so repeated taps cannot send markPassed again before
            // fileExistsLiveData answers.
            binding.materialButton.isEnabled = false
            binding.secondProgressBar.isVisible = true
            viewModel.markPassed(plan.id)
        }
    }

    override fun observeData() {
        viewModel.fileResultLiveData.observe(viewLifecycleOwner, DetailStateObserver(this))
        // Every value hides the spinner and re-enables the button. Only true hides the button,
        // refreshes rewards and shows the saved snackbar; false leaves the button ready for
        // another try.
        viewModel.fileExistsLiveData.observe(viewLifecycleOwner, Observer { passed ->
            binding.secondProgressBar.isVisible = false
            binding.materialButton.isEnabled = true
            if (passed) {
                binding.materialButton.isInvisible = true
                viewModel.refreshRewards()
                UiUtils.showChangesSavedSnackbar(binding.root)
            }
        })
    }

    /**
     * An app-specific external folder that needs no storage permission. getExternalFilesDir
     * returns null when that storage is unavailable.
     */
    private fun documentsDir(): File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

    private fun openFile() {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(viewModel.getFileUri(fileName), "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            UiUtils.showErrorSnackbar(binding.root, getString(R.string.training_plan_detail_no_viewer))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarBinding = null
    }
}
