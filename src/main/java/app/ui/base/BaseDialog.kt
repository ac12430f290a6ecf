/*
 * DialogFragment base that wraps a subclass's binding in a FramePairBinding frame. In onCreateView
 * the frame is inflated, setupContent supplies binding, and the frame's root closes the dialog
 * when tapped if the dialog is cancelable. The content goes into endPanel with a scale and
 * fade-in, and startPanel is returned as the fragment's view. onCreateDialog turns off the system
 * dim and fades a secondary_dark_80 window background in from transparent. The binding and the
 * frame are released in onDestroyView.
 */
package app.ui.base

import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.getColorCompat
import app.ui.dialog.FramePairBinding
import ru.melrano.green_marathon.R

abstract class BaseDialog<ViewBinding : androidx.viewbinding.ViewBinding>: DialogFragment() {
    /**
     * Non-null only from setupContent until onDestroyView; reading binding outside that span
     * throws.
     */
    var _binding: ViewBinding? = null
    open var binding: ViewBinding
        get() = _binding!!
        set(value) { _binding = value }

    @JvmName("requireBinding")
    fun getBinding(): ViewBinding = binding
    /**
     * Read in onCreateView both to decide whether the backdrop gets a close listener and to set
     * isCancelable.
     */
    var isDialogCancelable = true
    private var dialogViews: FramePairBinding? = null

    var onCancelCallback: (() -> Unit)? = null

    /**
     * Closes the dialog; onCancelCallback runs only when the close counts as a cancel by the user
     * of a cancelable dialog.
     */
    fun dismissDialog(cancelable: Boolean = isDialogCancelable, cancelByUser: Boolean = true) {
        // For example, dismissDialog() on a cancelable dialog runs the callback and then
        // dismisses, while dismissDialog(cancelByUser = false) only dismisses.
        if (cancelable && cancelByUser) onCancelCallback?.invoke()
        dismiss()
    }

    /**
     * Sets whether a tap on the backdrop or back closes the dialog; may be called from setupViews,
     * after the backdrop listener was set.
     */
    fun updateCancelableState(cancelable: Boolean) {
        isDialogCancelable = cancelable
        isCancelable = cancelable
        // Only removes the backdrop listener; passing true later does not reinstall it.
        if (!cancelable) dialogViews?.root?.setOnClickListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment attaches whatever view onCreateView returns.
        dialogViews = FramePairBinding.inflate(layoutInflater, null, false)
        // Has to assign binding, since it is dereferenced a few lines below.
        setupContent()

        if (isDialogCancelable) {
            dialogViews?.root?.setOnClickListener {
                onCancelCallback?.invoke()
                dismiss()
            }
        }

        // Consumes taps on endPanel so they are not taken as backdrop taps.
        dialogViews?.endPanel?.setOnClickListener(NoOpClickListener)
        binding!!.let {
            it.root?.also {
                dialogViews?.endPanel?.addView(it)
                dialogViews?.endPanel?.apply {
                    alpha = 0f
                    scaleX = 0.7f
                    scaleY = 0.7f
                    // Goes from 70% size and fully transparent to full size and opaque, using the
                    // default animation duration.
                    animate()?.scaleY(1f)?.scaleX(1f)?.alpha(1f)
                }
            }
        }

        // Set before setupViews, so a call to updateCancelableState from setupViews overrides it.
        isCancelable = isDialogCancelable
        setupViews()
        onViewsReady()
        return dialogViews?.startPanel
    }

    abstract fun setupViews()
    abstract fun setupContent()
    abstract fun onViewsReady()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.Theme_App_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val colorDrawable = ColorDrawable(context.getColorCompat(R.color.secondary_dark_80))
        // Alpha steps from 0 to 255, and every frame sets the drawable on the window again so the
        // new alpha is drawn.
        ValueAnimator.ofInt(0, 255)?.apply {
            addUpdateListener(DialogAlphaListener(colorDrawable, dialog))
            start()
        }
        // With the dim at 0, the animated background is the only darkening behind the dialog.
        dialog.window?.setDimAmount(0f)

        return dialog
    }

    private class DialogAlphaListener(
        val colorDrawable: ColorDrawable, val dialog: Dialog
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            colorDrawable.alpha = animation.animatedValue as Int
            dialog.window?.setBackgroundDrawable(colorDrawable)
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) { }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        dialogViews = null
    }
}
