/*
 * Shows a filterable list of challenges and sends item taps to either a challenge screen or a
 * result screen. createBinding inflates the chip-filter layout and binds the toolbar from the same
 * root. setupViews then sets up the toolbar for the current navigation destination and attaches
 * the adapter. observeData pushes view-model items, empty state, errors and the action icon into
 * the views. applyFilter turns the checked chip, or a status passed in the arguments, into a
 * filterBy call; it runs on every chip change and again in onResume.
 */
package ru.melrano.challenge.list.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.challenge.image.ChallengeImageAdapter
import app.challenge.model.ChallengeStatus
import app.challenge.paging.ChallengeViewModel
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.UiUtils
import app.ui.base.BaseFragment
import app.ui.base.RepeatListener
import app.ui.dialog.ToolbarBinding
import app.ui.model.ChallengeResultExtras
import app.ui.model.ParticipationStatus
import app.view.binding.ChipFilterBinding
import com.yandex.metrica.YandexMetrica
import kotlin.LazyThreadSafetyMode
import ru.melrano.green_marathon.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChallengeListFragment : BaseFragment<ChipFilterBinding>(), View.OnClickListener {

    /**
     * Koin resolves the view model on first access. NONE skips locking, so the first access must
     * come from a single thread, as the UI callbacks here do.
     */
    val viewModel: ChallengeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ChallengeViewModel>()
    }

    /**
     * Stays null until createBinding runs; the safe calls skip toolbar work before then.
     */
    var toolbarBinding: ToolbarBinding? = null

    /**
     * Stable ids are switched on before setupViews attaches the adapter to the RecyclerView.
     */
    val adapter: ChallengeImageAdapter by lazy {
        ChallengeImageAdapter().apply {
            setHasStableIds(true)
        }
    }

    override fun setupListeners() {
        toolbarBinding?.btnAction?.setOnClickListener(this)
        toolbarBinding?.btnBack?.setOnClickListener(this)

        // Participants and items with status NONE open the challenge screen with the raw int id.
        // Any other status opens the result screen, under the same "challenge_id" key, with a
        // ChallengeResultExtras holding that id and status.
        adapter.onItemClick = { challengeId: Int, status: ParticipationStatus ->
            YandexMetrica.reportEvent("event_challenge",
                """{
                "challenge_id":"$challengeId"
                }""".trimIndent()
            )
            if (status == ParticipationStatus.STATUS_PARTICIPANT || status == ParticipationStatus.NONE) {
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_challenge_nav_to_super_challenge,
                    bundleOf("challenge_id" to challengeId)
                )
            } else {
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_challenge_to_challengeResultFragment,
                    bundleOf("challenge_id" to ChallengeResultExtras(challengeId, null, status, null))
                )
            }
        }
    }

    override fun observeData() {

        // Observers use viewLifecycleOwner, so they stop delivering once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitItem(it) }

        viewModel.emptyVisible.observe(viewLifecycleOwner) {
            binding.tvNoChallenges.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.error.observe(viewLifecycleOwner) { e -> activity?.let { UiUtils.handleActivityError(it, e, binding.root) } }

        viewModel.actionIconUrl.observe(viewLifecycleOwner) {
            // An icon URL that arrives without a toolbar binding or context is dropped, not
            // retried.
            val bind = toolbarBinding ?: return@observe
            val ctx = context ?: return@observe
            UiUtils.loadImage(ctx, it, bind.btnAction, false, false)
        }
    }

    override fun setupViews() {
        toolbarBinding?.apply {

            // On the top-level nav_challenge destination, back is hidden and disabled and the
            // action button is shown. Elsewhere this is reversed, and the root tag also carries
            // bottom_padding.
            when (findNavController().currentDestination?.id) {
                R.id.nav_challenge -> {
                    binding.root.tag = "top_padding"
                    btnBack.visibility = View.INVISIBLE
                    btnAction.visibility = View.VISIBLE
                    btnBack.isEnabled = false
                }
                else -> {
                    binding.root.tag = "top_padding|bottom_padding"
                    btnBack.visibility = View.VISIBLE
                    btnAction.visibility = View.INVISIBLE
                    btnAction.isEnabled = false
                }
            }

            tvToolbarTitle.text = findNavController().currentDestination?.label
        }

        // Hides the empty hint before filtering, so a stale message doesn't show while new items
        // load.
        binding.chGroupFilters.setOnCheckedChangeListener { _, checkedId ->
            binding.tvNoChallenges.visibility = View.GONE
            applyFilter(checkedId)
        }

        binding.rvChallengeList.adapter = adapter
    }

    override fun createBinding() {
        binding = ChipFilterBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    fun applyFilter(checkedId: Int?) {
        // With no chip checked (null or -1) the All chip is selected. In this same call checkedId
        // is still -1, so none of the chip branches below match.
        if (checkedId == null || checkedId == -1) binding.chipAllChallenges.isChecked = true

        binding.tvNoChallenges.visibility = View.GONE
        // Reads the chip that is checked now, after any reset above, to pick the empty-state text.
        val currentFilter = binding.chGroupFilters.checkedChipId
        when (currentFilter) {
            R.id.chipAllChallenges -> binding.tvNoChallenges.text = getString(R.string.hint_no_challenges_all)
            R.id.chipMyChallenges -> binding.tvNoChallenges.text = getString(R.string.hint_no_challenges_mine)
            R.id.chipFinishedChallenges -> binding.tvNoChallenges.text = getString(R.string.hint_no_challenges_finished)
        }

        // A filter passed in the arguments overrides the chip selection and hides the chips
        val status = arguments?.getInt("CHALLENGE_FILTER_EXTRA")
            ?.let { num -> ChallengeStatus.values().find { it.value == num } }
        when {
            // An argument value that matches a status other than NONE filters by it alone and
            // hides the chips. A value that matches no status gives null, so the chip branches
            // decide instead.
            status != null && status != ChallengeStatus.NONE -> {
                binding.tvNoChallenges.text = getString(R.string.hint_no_challenges_mine)
                viewModel.filterBy(status)
                binding.chGroupFilters.visibility = View.GONE
            }
            checkedId == R.id.chipAllChallenges -> {
                viewModel.filterBy(ChallengeStatus.NONE)
            }
            checkedId == R.id.chipMyChallenges -> {
                // "Mine" covers two statuses; "Finished" covers SUCCESS, FAILED and MODERATION.
                viewModel.filterBy(ChallengeStatus.MY_CHALLENGES, ChallengeStatus.PENDING)
            }
            checkedId == R.id.chipFinishedChallenges -> {
                viewModel.filterBy(
                    ChallengeStatus.SUCCESS,
                    ChallengeStatus.FAILED,
                    ChallengeStatus.MODERATION
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the current chip each time the fragment comes back to the foreground.
        applyFilter(binding.chGroupFilters.checkedChipId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAction -> {
                (activity as? RepeatListener)?.stop()
            }
            R.id.btnBack -> {
                activity?.onBackPressed()
            }
        }
    }

    private companion object {
        const val initialFilterPosition = 0
    }
}
