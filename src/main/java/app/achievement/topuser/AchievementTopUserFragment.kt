/*
 * Shows the top-user achievement list. It observes rows from a Koin-provided
 * ChallengeLeaderboardViewModel, hides the progress bar as soon as any value arrives, and submits
 * the rows to a lazily created adapter. setupViews attaches that same adapter to the recycler
 * view.
 */
package app.achievement.topuser

import android.view.View
import e.a.h.binding.EmptyStateBinding
import app.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.achievement.adapter.list.AchievementTopUserListAdapter

class AchievementTopUserFragment : BaseFragment<EmptyStateBinding>() {

    companion object

    private val viewModel: ChallengeLeaderboardViewModel by viewModel()

    private val adapter: AchievementTopUserListAdapter by lazy {
        AchievementTopUserListAdapter()
    }

    override fun observeData() {
        viewModel.rows.observe(viewLifecycleOwner) {
            binding.apply {
                pbAchievementTopUser.visibility = View.GONE
                // The empty hint is shown only for a loaded, empty list
                tvAchievementTopUserEmptyInfo.visibility =
                    if (it?.isEmpty() == true) View.VISIBLE else View.GONE
            }
            // A null emission is passed on as null; otherwise the adapter gets a new list copy.
            adapter.submitList(it?.toMutableList())
        }
    }

    override fun setupViews() {
        binding.rvAchievementTopUser.adapter = adapter
    }

    override fun createBinding() {
        binding = EmptyStateBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
    }
}
