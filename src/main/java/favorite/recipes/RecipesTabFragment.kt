/*
 * Shows the favorite recipes as a list. setupViews makes a tap on an item navigate to the video
 * screen. observeData pushes each favorites update from the view model into the progress bar, the
 * empty-state text and the adapter. onResume asks for a reload, so the list refreshes each time
 * the fragment comes back. setupViews and observeData read _binding with !!, so createBinding must
 * have set it before they run.
 */
package favorite.recipes

import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.tabs.binding.ListBinding
import ru.melrano.core.adapter.VideoPreviewAdapter
import ru.melrano.green_marathon.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.navigation.fragment.findNavController

internal class RecipesTabFragment : BaseFragment<ListBinding>() {

    /**
     * The lazy is unsynchronized; it is first read from lifecycle callbacks on the main thread.
     */
    val viewModel: RecipesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RecipesViewModel>()
    }

    val adapter by lazy { VideoPreviewAdapter() }

    override fun setupListeners() {}

    override fun setupViews() {
        adapter.onItemAction = { id, _ ->
            navigateSafelyWithDefaults(
                controller = findNavController(),
                actionId = R.id.action_favorite_to_videoActivity,
                args = Bundle().apply {
                    // The extras carry type 2 and the tapped item's id; the lambda's second
                    // argument is ignored.
                    putInt("video_type_EXTRA", 2)
                    putInt("VIDEO_ID_EXTRA", id)
                }
            )
        }
        _binding!!.rvFavoriteRecipes.adapter = adapter
    }

    override fun observeData() {
        viewModel.favorites.observe(viewLifecycleOwner) {
            _binding!!.pbFavoriteRecipe.visibility = View.GONE
            // The empty text shows only for a non-null empty list; a null value from a failed load
            // hides it, as does a non-empty list.
            _binding!!.tvFavoriteRecipeEmptyInfo.visibility =
                if (it?.isEmpty() == true) View.VISIBLE else View.GONE
            adapter.setList(it)
        }
    }

    override fun createBinding() {
        _binding = ListBinding.bind(layoutInflater.inflate(R.layout.fragment_favorite_recipe, null, false))
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new load, so changes made while away appear on return.
        viewModel.loadFavorites()
    }

    internal companion object {
        const val INITIAL_INDEX = 0
    }
}
