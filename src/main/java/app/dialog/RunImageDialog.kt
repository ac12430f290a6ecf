/*
 * Displays a run image with delete and keep actions, plus a back button from a toolbar that is
 * bound onto the same root view. The image URL arrives in one of two ways: through imageUrl before
 * setup, which setupViews then loads, or later through showImage, which loads it into the live
 * views. Both paths reveal the action buttons and hide the progress bar. The action buttons do not
 * dismiss the dialog. Instead they make themselves unclickable, show the progress bar and pass
 * keepImage to onActionCallback, leaving the dialog open for the caller to handle.
 */
package app.dialog

import android.view.View
import app.running.main.databinding.LayoutImageDialogBinding
import app.ui.base.BaseSimpleDialog
import app.ui.dialog.PartialToolbarBinding
import com.bumptech.glide.Glide
import ru.melrano.green_marathon.R

class RunImageDialog: BaseSimpleDialog<LayoutImageDialogBinding>(), View.OnClickListener {

    /**
     * This is bound in setupContent from binding's root, so it exists only after inflation.
     * onViewsReady reaches it through safe calls.
     */
    var toolbarBinding: PartialToolbarBinding? = null
    var onActionCallback: ((keepImage: Boolean) -> Unit)? = null
    var imageUrl: String? = null

    override fun onViewsReady() {
        with(toolbarBinding) {
            this?.btnBack?.setOnClickListener(this@RunImageDialog)
        }

        with(binding!!) {
            btnRunDeleteImage.setOnClickListener(this@RunImageDialog)
            btnRunKeepImage.setOnClickListener(this@RunImageDialog)
        }
    }

    override fun setupViews() {
        val args = arguments
        with(binding!!) {
            // A missing bundle or missing key counts as false, which gives the close/done icons.
            // When the key is true, the icons become delete/share instead.
            if (args?.getBoolean("IS_IMAGE_ADDED") == true) {
                btnRunDeleteImage.setImageResource(R.drawable.ic_delete)
                btnRunKeepImage.setImageResource(R.drawable.ic_share)
            } else {
                btnRunDeleteImage.setImageResource(R.drawable.ic_close)
                btnRunKeepImage.setImageResource(R.drawable.ic_done)
            }
            imageUrl?.let {
                Glide.with(photoView)
                    .load(it)
                    .into(photoView)
                btnRunDeleteImage.visibility = View.VISIBLE
                btnRunKeepImage.visibility = View.VISIBLE
                runImageProgressBar.visibility = View.GONE
            }
        }
    }

    override fun setupContent() {
        binding = LayoutImageDialogBinding
            .inflate(layoutInflater, null, false)
        toolbarBinding = PartialToolbarBinding.bind(binding!!.root)
    }

    fun showImage(value: String) {
        // If the views are not inflated yet, nothing is loaded here and only imageUrl is stored,
        // so setupViews can load it later.
        _binding?.run {
            Glide.with(photoView).asBitmap().load(value).into(photoView)
            btnRunDeleteImage.visibility = View.VISIBLE
            btnRunKeepImage.visibility = View.VISIBLE
            runImageProgressBar.visibility = View.GONE
        }
        imageUrl = value
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back only closes the dialog and never invokes onActionCallback.
            R.id.btnBack -> {
                dismiss()
            }
            R.id.btnRunDeleteImage -> {
                with(binding!!) {
                    btnRunDeleteImage.isClickable = false
                    runImageProgressBar.visibility = View.VISIBLE
                }
                onActionCallback?.invoke(false)
            }
            R.id.btnRunKeepImage -> {
                with(binding!!) {
                    btnRunKeepImage.isClickable = false
                    runImageProgressBar.visibility = View.VISIBLE
                }
                onActionCallback?.invoke(true)
            }
        }
    }

}
