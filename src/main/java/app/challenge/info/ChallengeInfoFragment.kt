/*
 * Shows a challenge's title and description, both converted from HTML, using a view model that
 * belongs to the parent fragment so both screens see the same challenge result. When a successful
 * result arrives, the texts are filled in and a DescriptionRunnable is posted to the description
 * view. After layout, it shortens long descriptions to three lines and shows the expand button.
 * Clicks on the expand control switch the description between its full height and three lines and
 * play a matching arrow animation.
 */
package app.challenge.info

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Observer
import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import app.challenge.model.Resource
import app.core.util.UiUtils
import app.ui.base.BaseFragment
import app.ui.model.ChallengeUI
import app.view.binding.ScrollInfoBinding
import androidx.fragment.app.createViewModelLazy
import app.textlinks.BetterLinkMovementMethod
import ru.melrano.green_marathon.R

class ChallengeInfoFragment() : BaseFragment<ScrollInfoBinding>(), View.OnClickListener {

    // The view model is shared with the parent fragment
    private val viewModelLazy = createViewModelLazy(
        ChallengeDetailsViewModel::class,
        { requireParentFragment().viewModelStore },
        null
    )
    
    /**
     * The layout is inflated with no parent and not attached, so the fragment base class decides
     * where its root view goes.
     */
    override fun createBinding() {
        binding = ScrollInfoBinding.bind(layoutInflater.inflate(R.layout.fragment_challenge_info, null, false));
    }

    override fun setupViews() {
        // The link movement method makes links in the spanned HTML text respond to taps.
        binding!!.secondaryText.apply { movementMethod = BetterLinkMovementMethod.getInstance() }
        binding!!.primaryText.apply { movementMethod = BetterLinkMovementMethod.getInstance() }
    }

    override fun setupListeners() {
        binding!!.infoButton.setOnClickListener(this)
    }

    override fun observeData() {
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed; results that are neither Success nor Error are ignored.
        viewModelLazy.value.challengeResult.observe(viewLifecycleOwner, Observer { result: Resource<ChallengeUI?> ->
            if (result is Resource.Success) {
                binding?.apply {
                    secondaryText.text = UiUtils.htmlToSpanned(result.data?.title)
                    primaryText.text = UiUtils.htmlToSpanned(result.data?.description)

                    // Posting delays the check until the text has been laid out, so lineCount
                    // reflects the new description.
                    primaryText.post(DescriptionRunnable(this))
                }
            } else if (result is Resource.Error) activity?.let {
                // The binding may already be null here, so the scroll view is passed as nullable.
                UiUtils.handleActivityError(it, result.exception, (binding)?.scrollView)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnExpandDescription -> {
                // The selected state serves as the expanded flag and is flipped first, so the
                // branch below follows the new state.
                v!!.isSelected = !v.isSelected

                if (v.isSelected) {
                    binding!!.primaryText.maxLines = Int.MAX_VALUE
                    binding!!.infoButton.setImageResource(R.drawable.ic_arrow_expand_anim)
                    val imageView = binding!!.infoButton
                    val drawable: Drawable? = imageView.drawable
                    // Without an animated drawable the method returns early, but the line limit
                    // and image have already changed.
                    if (drawable !is AnimatedVectorDrawable) {
                        return
                    }
                    drawable.start()
                } else {
                    // Three lines matches the limit DescriptionRunnable uses when it first
                    // collapses the text.
                    binding!!.primaryText.maxLines = 3
                    binding!!.infoButton.setImageResource(R.drawable.ic_arrow_collapse_anim)
                    val imageView = binding!!.infoButton
                    val drawable: Drawable? = imageView.drawable
                    if (drawable !is AnimatedVectorDrawable) {
                        return
                    }
                    drawable.start()
                }
            }
        }
    }
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
