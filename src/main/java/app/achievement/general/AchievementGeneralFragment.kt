/*
 * Shows the general achievement list. It observes rows from a Koin-provided GeneralViewModel,
 * hides the progress bar on the first emission and submits the rows to an adapter. The same
 * adapter instance is attached to the recycler view in setupViews and filled in observeData.
 */
package app.achievement.general

import android.view.View
import e.a.h.binding.RecyclerStateBinding
import app.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.achievement.adapter.list.AchievementGeneralListAdapter

class AchievementGeneralFragment : BaseFragment<RecyclerStateBinding>() {

    companion object

    private val viewModel: GeneralViewModel by viewModel()

    /**
     * Created on first access, so setupViews and observeData share this one instance.
     */
    private val adapter: AchievementGeneralListAdapter by lazy {
        AchievementGeneralListAdapter()
    }

    override fun observeData() {
        viewModel.items.observe(viewLifecycleOwner) {
            binding.apply {
                pbAchievementGeneral.visibility = View.GONE
                // The empty hint is shown only for a loaded, empty list
                tvAchievementGeneralEmptyInfo.visibility =
                    if (it?.isEmpty() == true) View.VISIBLE else View.GONE
            }
            // toMutableList hands the adapter a new list object on each emission instead of the
            // LiveData's own list.
            adapter.submitList(it?.toMutableList())
        }
    }

    override fun setupViews() {
        binding.rvAchievementGeneral.adapter = adapter
    }

    override fun createBinding() {
        binding = RecyclerStateBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
    }
}
