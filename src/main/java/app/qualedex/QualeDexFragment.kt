/*
 * Shows the challenge list. setupViews builds a LiveData of paged lists from the data source
 * factory and adds it to the view model's mediator. observeData then sends each new list to the
 * adapter and shows or hides the empty text. The boundary callback writes the empty flag that
 * drives that text. onDestroyView removes the built LiveData, so a recreated view does not leave
 * an old source still feeding the same mediator.
 */
package app.qualedex

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import app.achievement.binding.FragmentQualeDexBinding
import app.achievement.challenge.ChallengeListAdapter
import app.qualedex.paging.ChallengeDataSourceFactory
import app.ui.base.BaseFragment
import app.ui.model.QualeDexUI
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.Executors

class QualeDexFragment :
    BaseFragment<FragmentQualeDexBinding>() {

    override fun setupViews() = with(binding) {
        rvQualeDex.adapter = adapter
        viewModel.run {
            with(pagedListSource) {
                addSource(
                    // one single-thread executor serves as the fetch executor of the paged list
                    LivePagedListBuilder(ChallengeDataSourceFactory(viewModelScope, interactor), pagedListConfig)
                        .setFetchExecutor(Executors.newSingleThreadExecutor())
                        .setBoundaryCallback(ChallengeBoundaryCallback(viewModel = this@run))
                        .build()
                        .also { pagedListLiveData = it },
                    ResultObserver<QualeDexUI>(this@run))
            }
        }
    }

    override fun observeData() {
        viewModel.run {
            pagedList.observe(this@QualeDexFragment.viewLifecycleOwner, Observer { adapter.submitList(it) })
            emptyInfoVisible.observe(
                viewLifecycleOwner,
                Observer {
                    // Any value of the flag, true or false, means a first load has finished, so
                    // the progress bar stays hidden from then on.
                    binding.pbQualeDex.isVisible = false
                    binding.tvQualeDexEmptyInfo.isVisible = it
                })
        }
    }

    override fun createBinding() {
        binding = FragmentQualeDexBinding.inflate(layoutInflater)
    }

    override fun setupListeners() = Unit

    override fun onDestroyView() {
        pagedListLiveData?.let { viewModel.pagedListSource.removeSource(it) }
        pagedListLiveData = null
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_INDEX = 0

    }
    private val viewModel: QualeDexViewModel by viewModel()
    /**
     * Kept only so that onDestroyView can remove this exact instance from the mediator.
     */
    private var pagedListLiveData: LiveData<*>? = null
    private val adapter by lazy {
        ChallengeListAdapter()
    }

}
