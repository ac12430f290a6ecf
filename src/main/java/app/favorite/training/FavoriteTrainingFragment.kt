/*
 * Shows favourite trainings as a list of video previews and opens the video screen when an item is
 * tapped. Each time the fragment resumes, a coroutine on the view model's scope loads the
 * favourites from the repository, maps them to preview items and posts them into mutableFavorites.
 * observeData watches favorites for the view's lifetime, hides the progress bar, toggles the empty
 * hint and hands the list to the adapter. The reload runs on every resume, so returning to this
 * screen refreshes the list.
 */
package app.favorite.training

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.common.flatMapSuccess
import app.common.mapToVideoPreviewItemUI
import app.common.orDefault
import app.common.navigateSafely as safeNavigate
import app.tabs.binding.ProgressListBinding
import app.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.core.adapter.VideoPreviewAdapter
import ru.melrano.green_marathon.R

class FavoriteTrainingFragment : BaseFragment<ProgressListBinding>() {

    private val viewModel by viewModel<FavoriteTrainingViewModel>()
    /**
     * Created once per fragment instance and kept across view recreations, and rebound to the new
     * RecyclerView in setupViews.
     */
    private val adapter by lazy {
        VideoPreviewAdapter()
    }

    override fun observeData() {
        viewModel.favorites.observe(viewLifecycleOwner) {
            binding.apply {
                pbFavoriteTraining.isVisible = false
                // The empty hint is shown only for a loaded, empty list
                tvFavoriteTrainingEmptyInfo.isVisible =
                    it != null && it.isEmpty()
            }
            adapter.submitList(it)
        }
    }


    override fun setupViews() {
        // The tap callback passes the item id as VIDEO_ID_EXTRA and ZERO_VALUE as the video type;
        // its second argument is ignored.
        adapter.onItemAction = { itemId, _ ->
            findNavController().safeNavigate(
                R.id.action_favorite_to_videoActivity, Bundle().apply {
                    putInt("video_type_EXTRA", ZERO_VALUE)
                    putInt("VIDEO_ID_EXTRA", itemId)
                }
            )
        }
        binding.rvFavoriteTraining.adapter = adapter
    }

    override fun createBinding() {
        _binding = ProgressListBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {

    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on an IO thread, so it must use postValue; calling setValue off the main thread
            // would throw.
            viewModelScope.launch(Dispatchers.IO) {
                // The posted value reaches observeData on the main thread, which hides the
                // progress bar then.
                mutableFavorites.postValue(
                    interactor.repository.getIsFavoriteTrainings().flatMapSuccess {
                        it?.mapToVideoPreviewItemUI()
                    }.orDefault()
                )
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
