/*
 * Shows a searchable list of support categories: items built by FaqViewModel go into
 * SupportCategoryListAdapter, with an inflated search header placed at the top of the
 * RecyclerView. createBinding finds the view references, observeData fills the adapter, setupViews
 * installs a fresh header and attaches the adapter, and setupListeners wires the back button, the
 * search field and the question button. Typing asks the view model to filter and may replace the
 * adapter's list, while the question button logs an analytics event and navigates by
 * R.id.action_moreFragment_to_supportCustom. Header listeners attach only if setupViews has
 * already created headerBinding.
 */
package ru.melrano.more.support.categories

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import androidx.navigation.fragment.findNavController

import com.yandex.metrica.YandexMetrica

import app.common.navigateSafely as navigateSafelyWithDefaults
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.ui.binding3.InputFormBinding
import app.ui.binding3.RecyclerBinding
import app.faq.FaqViewModel
import app.faq.ReportFaqOpenLambda

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.melrano.green_marathon.R
import ru.melrano.more.adapter.list.SupportCategoryListAdapter

class SupportCategoryFragment : BaseFragment<RecyclerBinding>() {

    /**
     * Created on first use without synchronization, so the first access has to come from a single
     * thread, as these lifecycle callbacks do.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FaqViewModel>()
    }
    /**
     * The adapter belongs to the fragment, not to its view, so it keeps its items and header when
     * the view is destroyed and rebuilt; setupViews relies on that to detect an old header.
     */
    private val adapter by lazy { SupportCategoryListAdapter() }
    private var toolbarBinding: ToolbarBinding? = null
    private var headerBinding: InputFormBinding? = null

    override fun createBinding() {
        val root = layoutInflater.inflate(R.layout.fragment_support_category, null, false)
        // A missing RecyclerView id fails at once, with the resource name in the message, instead
        // of later on a bare null.
        val rvSupportCategory = root.findViewById<RecyclerView>(R.id.rvSupportCategory)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rvSupportCategory))
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        val binding = RecyclerBinding(root as LinearLayout, rvSupportCategory)
        this.binding = binding
        this.toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun observeData() {
        adapter.items = viewModel.buildItems()
    }

    override fun setupViews() {
        toolbarBinding?.tvToolbarTitle?.text = findNavController().currentDestination?.label
        // On a rebuilt view the retained adapter still holds the previous header; clearing it and
        // calling notifyItemRemoved(0) for the top row keeps the list from showing two headers
        // once the new one is added.
        if (adapter.hasHeader()) {
            adapter.apply {
                mHeaderLayout.removeAllViews()
                notifyItemRemoved(0)
            }
        }
        val headerView = layoutInflater.inflate(R.layout.header_support_category, null, false)
        headerBinding = InputFormBinding.bind(headerView)
        adapter.apply {
            addHeader(headerBinding!!.root)
            onCategoryClick = ReportFaqOpenLambda
        }
        // binding is non-null only after createBinding, so that step must have run before this
        // one.
        binding!!.rvSupportCategory.adapter = adapter
    }

    override fun setupListeners() {
        toolbarBinding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        headerBinding?.let { header ->
            header.etHeaderSupportCategorySearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Only replace the list when something matches; a blank query gives every item back
                    viewModel.filterItems(s)?.let {
                        if (it.isNotEmpty()) adapter.items = it
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
            header.btnHeaderSupportCategoryQuestion.setOnClickListener {
                YandexMetrica.reportEvent("event_faq_open_not_found")
                findNavController().navigateSafelyWithDefaults(R.id.action_moreFragment_to_supportCustom)
            }
        }
    }

    /**
     * Dropping both view bindings stops the fragment holding destroyed views while it stays alive;
     * createBinding and setupViews bind new ones for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarBinding = null
        headerBinding = null
    }
}
