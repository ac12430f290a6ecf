/*
 * Lists special offers from the view model and opens a tapped offer's link with a view intent,
 * after reporting an analytics event with the offer id. The toolbar is bound in createBinding and
 * the adapter is created in setupViews. setupListeners attaches the click handler only if that
 * adapter already exists.
 */
package ru.melrano.more.special_offers

import app.core.util.data
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.challenge.model.Resource
import app.ui.binding3.ListLoadingBinding
import app.specialoffers.ui.SpecialOffersViewModel
import com.yandex.metrica.YandexMetrica
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R
import ru.melrano.more.adapter.list.SpecialOffersListAdapter

class SpecialOffersFragment : BaseFragment<ListLoadingBinding>() {

    private val viewModel: SpecialOffersViewModel by viewModel()

    private var offersAdapter: SpecialOffersListAdapter? = null
    private var toolbarBinding: ToolbarBinding? = null

    override fun setupListeners() {
        // The id is an Int, so it needs no escaping inside the quoted JSON value; an id of 42
        // yields {"special_offer_id":"42"}.
        this.offersAdapter?.onItemClick = { id: Int, url: String ->
            YandexMetrica.reportEvent(
                "event_special_offer",
                """
                    {
                      "special_offer_id":"$id"
                    }
                    """.trimIndent()
            )
            val browserIntent =
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            startActivity(browserIntent)
        }
    }

    override fun observeData() {
        viewModel.offers.observe(
            viewLifecycleOwner
        ) {
            // Progress states are skipped even if they carry data, so the progress bar stays until
            // a later state brings a non-null list.
            if (it !is Resource.Progress) {
                it.data?.let { offers ->
                    binding.pbSpecialOffers.visibility = View.GONE
                    // The recycler is made visible and filled only for a non-empty list. An empty
                    // list shows the empty-state text and leaves the adapter's list untouched.
                    if (offers.isEmpty()) {
                        binding.tvSpecialOffersEmptyTxt.visibility = View.VISIBLE
                    } else {
                        binding.rvSpecialOffers.visibility = View.VISIBLE
                        offersAdapter?.setList(offers.toMutableList())
                    }
                }
            }
        }
    }

    override fun setupViews() {
        toolbarBinding?.let { toolbar ->
            toolbar.btnAction.visibility = View.VISIBLE
            toolbar.tvToolbarTitle.text = resources.getString(R.string.more_special_offers)
            toolbar.backButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        offersAdapter = SpecialOffersListAdapter()
        binding.rvSpecialOffers.adapter = offersAdapter
    }

    override fun createBinding() {
        _binding = ListLoadingBinding.inflate(layoutInflater)
        // Binds the toolbar views from the same root as the list layout; onDestroyView clears this
        // reference when the view goes away.
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarBinding = null
    }
}
