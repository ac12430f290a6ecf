/*
 * Shows a searchable list of recipe video previews: every text change in the search field goes to
 * the view model, and the results observer fills the adapter and toggles the progress bar and
 * empty-state text. Tapping an item reports an analytics event and navigates to the video screen
 * with that item's id. The tap handler is attached only if setupViews has already created the
 * adapter. The query is saved on pause and searched again on resume.
 */
package ru.melrano.more.recipes

import app.core.util.data
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.KeyboardUtils
import app.ui.binding3.SearchListBinding
import app.recipes.search.RecipeSearchViewModel
import com.yandex.metrica.YandexMetrica
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.core.adapter.VideoPreviewAdapter
import ru.melrano.green_marathon.R

class RecipesFragment : BaseFragment<SearchListBinding>() {

    private val viewModel: RecipeSearchViewModel by viewModel()

    private var videoAdapter: VideoPreviewAdapter? = null
    private var toolbarBinding: ToolbarBinding? = null
    /**
     * Holds the field text captured in onPause; it starts empty, so the first onResume searches
     * with an empty query.
     */
    private var searchQuery: String = ""


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setupListeners() {
        binding.ivSearch.setOnClickListener {
            binding.etRecipesVideoSearch.requestFocus()
            KeyboardUtils.showKeyboard(this, binding.etRecipesVideoSearch)
        }

        this.videoAdapter?.onItemAction = { id: Int, name: String ->
            // the event payload is a JSON object, so the name is quoted and escaped
            YandexMetrica.reportEvent(
                "event_recipes",
                """
                    {
                      "video_name":${JSONObject.quote(name)}
                    }
                    """.trimIndent()
            )
            val navController = findNavController()
            val bundle = Bundle()
            bundle.putInt("video_type_EXTRA", 2)
            bundle.putInt("VIDEO_ID_EXTRA", id)
            navController.navigateSafelyWithDefaults(
                R.id.action_recipesFragment_to_videoActivity,
                bundle
            )
        }
        binding.etRecipesVideoSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // This runs on every keystroke, so a search is requested for each intermediate
                // query; typing "pie" sends three requests: "p", "pi" and "pie".
                viewModel.search(query)
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }
        })
    }

    override fun observeData() {
        viewModel.results.observe(viewLifecycleOwner, {
            // Results without data are ignored, so the progress bar stays visible until a result
            // carries a list. An empty list is still passed to the adapter and also shows the
            // empty-state text.
            it.data?.let { data ->
                binding.pbRecipes.visibility = View.GONE
                videoAdapter?.setList(data.toMutableList())
                binding.tvRecipesEmptyTxt.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun setupViews() {
        toolbarBinding?.let { toolbar ->
            toolbar.tvToolbarTitle.text = resources.getString(R.string.more_recipes)
            toolbar.backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            toolbar.btnAction.visibility = View.VISIBLE
        }
        videoAdapter = VideoPreviewAdapter()
        binding.rvRecipes.adapter = videoAdapter
    }

    override fun createBinding() {
        _binding = SearchListBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun onPause() {
        super.onPause()
        // Saved here because onResume re-runs the search from this value, which restores the
        // results for the same text.
        searchQuery =
            binding.etRecipesVideoSearch.text.toString()
    }

    override fun onResume() {
        super.onResume()
        viewModel.search(searchQuery)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the toolbar views are not kept after the view is destroyed;
        // createBinding binds them again from the new root.
        toolbarBinding = null
    }
}
