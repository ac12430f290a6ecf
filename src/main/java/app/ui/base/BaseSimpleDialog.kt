/*
 * Dialog base like BaseDialog but without the surrounding frame. The binding's root is the
 * dialog's own view and gets the same scale and fade-in. The window background gets the same fade
 * from transparent to secondary_dark_80. There is no backdrop tap listener and no cancel callback.
 * setupContent has to assign binding before setupViews and onViewsReady run.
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
import ru.melrano.green_marathon.R

abstract class BaseSimpleDialog<ViewBinding : androidx.viewbinding.ViewBinding> : DialogFragment() {

    /**
     * Non-null only from setupContent until onDestroyView; the binding getter throws outside that
     * span.
     */
    var _binding: ViewBinding? = null
    open var binding: ViewBinding
        get() = _binding!!
        set(value) { _binding = value }

    @JvmName("requireBinding")
    fun getBinding(): ViewBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment's normal style; only the theme is replaced.
        setStyle(0, R.style.Theme_App_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val colorDrawable = ColorDrawable(context.getColorCompat(R.color.secondary_dark_80))

        // Анимация плавного затемнения фона
        ValueAnimator.ofInt(0, 255).apply {
            // Each frame writes the animated 0 to 255 value into the drawable's alpha and sets it
            // on the window again.
            addUpdateListener(SimpleAlphaListener(colorDrawable, dialog))
            start()
        }
        dialog.window?.setDimAmount(0f) // Убираем стандартное затемнение

        return dialog
    }

    private class SimpleAlphaListener(
        private val colorDrawable: ColorDrawable,
        private val dialog: Dialog
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            colorDrawable.alpha = animation.animatedValue as Int
            dialog.window?.setBackgroundDrawable(colorDrawable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupContent()
        // Has to follow setupContent, which assigns the binding that is dereferenced here.
        binding!!.root?.apply {
            alpha = 0f
            scaleX = 0.7f
            scaleY = 0.7f
            animate().scaleY(1f).scaleX(1f).alpha(1f)
        }
        setupViews()
        onViewsReady()
        // The same root that was just animated becomes the fragment's view.
        return binding!!.root
    }

    abstract fun setupViews()
    abstract fun setupContent()
    abstract fun onViewsReady()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
