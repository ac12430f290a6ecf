/*
 * Fragment base built on a view binding. onCreateView calls createBinding, which has to set
 * binding, and returns its root. onViewCreated then runs setupViews, setupListeners and
 * observeData in that order, requests insets and marks the view as created. BaseActivity and
 * TouchOutsideListener query canDismiss and collectTouchableViews, and both recurse into child
 * fragments. onDestroyView drops the binding, posts a keyboard hide and clears touchableViews.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.core.util.HideKeyboardRunnable
import app.core.util.KeyboardUtils

abstract class BaseFragment<ViewBinding : androidx.viewbinding.ViewBinding> : Fragment() {

    var _binding: ViewBinding? = null
    open var binding: ViewBinding
        get() = _binding!!
        set(value) { _binding = value }

    @JvmName("requireBinding")
    fun getBinding(): ViewBinding = binding
    /**
     * Becomes true only once onViewCreated has run all of its setup steps.
     */
    private var viewCreated = false

    val touchableViews: MutableSet<View> = mutableSetOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        createBinding()
        return binding!!.root
    }

    abstract fun createBinding()

    /**
     * Uses the topmost visible child when it is a BaseFragment, recursively, and otherwise this
     * fragment's own views; for example, a visible child BaseFragment with no views yields an
     * empty set, not the parent's set. A hidden fragment, or one whose view setup is not finished,
     * yields nothing.
     */
    fun collectTouchableViews(): Set<View> {
        return if (viewCreated && isVisible) {
            childFragmentManager.fragments.asReversed().find { it.isVisible }?.let { fg ->
                (fg as? BaseFragment<*>)?.collectTouchableViews()
            } ?: touchableViews.toSet()
        } else {
            emptySet()
        }
    }

    open fun canDismiss(): Boolean {
        // Same rule as BaseActivity.canHandleTouch one level down; true when no visible child
        // BaseFragment exists.
        return childFragmentManager.fragments.filter { it != null && it.isVisible }.filterIsInstance<BaseFragment<*>>().reversed().all { it.canDismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Posted to the main handler, so the keyboard is hidden after the current callback
        // returns.
        activity?.let { KeyboardUtils.mainHandler.post(HideKeyboardRunnable(it, true)) }
        touchableViews.clear()
    }

    abstract fun setupViews()
    abstract fun setupListeners()
    abstract fun observeData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupListeners()
        observeData()
        // Makes window insets get dispatched again to the new view tree.
        binding!!.root?.let { ViewCompat.requestApplyInsets(it) }
        viewCreated = true
    }
}
