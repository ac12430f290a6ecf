/*
 * Shows a searchable list of training video previews from VideoViewModel and opens the chosen
 * video on another screen. createBinding makes both bindings, and setupViews builds the adapter
 * that setupListeners and observeData use. Typed text goes to viewModel.search, videoList results
 * fill the adapter, and query values set the toolbar action image.
 */
package ru.melrano.trainings

import app.core.util.data
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.base.RepeatListener
import app.ui.dialog.ToolbarBinding
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.KeyboardUtils
import app.core.util.UiUtils
import app.video.viewmodel.VideoViewModel
import app.features.trainings.databinding.FragmentTrainingsBinding
import com.yandex.metrica.YandexMetrica
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.core.adapter.VideoPreviewAdapter
import ru.melrano.green_marathon.R

class TrainingsFragment : BaseFragment<FragmentTrainingsBinding>() {
    private var toolbarBinding: ToolbarBinding? = null

    private val viewModel by viewModel<VideoViewModel>()
    /**
     * Holds the search text saved in onPause and searched again in onResume; it is empty until the
     * first pause.
     */
    private var searchQuery: String = ""

    /**
     * Created in setupViews, so calls on it through ?. do nothing before that.
     */
    private var adapter: VideoPreviewAdapter? = null

    override fun setupListeners() {
        getBinding().ivSearch.setOnClickListener {
            getBinding().etTrainingsVideoSearch.requestFocus()
            KeyboardUtils.showKeyboard(this, getBinding().etTrainingsVideoSearch)
        }

        // Item clicks get a handler only if setupViews has already run. JSONObject.quote escapes
        // the name so quotes in it keep the event payload valid JSON.
        adapter?.let { adapter ->
            adapter.onItemAction = { id, name ->
                YandexMetrica.reportEvent("event_training", """
                    {
                      "video_name":${JSONObject.quote(name)}
                    }
                    """.trimIndent())
                findNavController().navigateSafelyWithDefaults(
                    R.id.action_trainingsFragment_to_videoActivity,
                    Bundle().apply {
                        putInt("video_type_EXTRA", 0)
                        putInt("VIDEO_ID_EXTRA", id)
                    }
                )
            }
        }

        // Tapping stops the repeat only when the host activity implements RepeatListener;
        // otherwise nothing happens.
        toolbarBinding?.btnAction?.setOnClickListener {
            (this.activity as? RepeatListener)?.stop()
        }

        getBinding().etTrainingsVideoSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change sends the whole current text, so each keystroke starts a new
                // search.
                viewModel.search(text.toString())
            }
        })
    }

    override fun observeData() {
        // The list and progress bar change only for results that carry data. An empty list shows
        // the empty-text label.
        viewModel.videoList.observe(viewLifecycleOwner) { items ->
            items.data?.let { data ->
                getBinding().pbTrainings.visibility = View.GONE

                adapter?.setList(data.toMutableList())

                getBinding().tvTrainingsEmptyTxt.isVisible = data.isEmpty()
            }
        }
        // Each value is loaded as an image into the toolbar action button. This is skipped while
        // the toolbar binding or context is null.
        viewModel.query.observe(viewLifecycleOwner) { imageUrl ->
            toolbarBinding?.let { binding ->
                context?.let {
                    UiUtils.loadImage(
                        it,
                        imageUrl,
                        binding.btnAction,
                        false,
                        false
                    )
                }
            }
        }
    }

    override fun setupViews() {
        toolbarBinding?.let { binding ->
            binding.btnBack.visibility = View.INVISIBLE
            binding.btnAction.visibility = View.VISIBLE
        }

        adapter = VideoPreviewAdapter()
        getBinding().rvTrainings.adapter = adapter
        // The header is inflated with no parent view.
        adapter?.addHeaderView(View.inflate(requireContext(), R.layout.header_video_previews, null))
    }

    override fun createBinding() {
        binding = FragmentTrainingsBinding.inflate(layoutInflater)
        // Toolbar views are found inside the fragment's own root, so both bindings share one view
        // tree.
        toolbarBinding = ToolbarBinding.bind(getBinding().root)
    }

    override fun onResume() {
        super.onResume()

        // Reruns the saved query so the list is searched again each time the screen resumes.
        viewModel.search(searchQuery)
    }

    override fun onPause() {
        super.onPause()

        searchQuery = getBinding().etTrainingsVideoSearch.text.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released with the view, so later ?. calls on it do nothing.
        toolbarBinding = null
    }
}
