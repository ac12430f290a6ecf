/*
 * Feeds a RecyclerView with onboarding pages. Each row is inflated from a layout into an
 * ImageTextBinding, then bound by loading the page's image through Glide and showing its message.
 * Replacing items redraws the whole list, and the layout manager drives creation, binding and
 * counting through the overridden callbacks.
 */
package app.onboarding.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ImageTextBinding
import app.ui.model.OnBoardingPageUI
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import ru.melrano.green_marathon.R

class OnBoardingPageAdapter : RecyclerView.Adapter<OnBoardingPageAdapter.ViewHolder>() {
    var activityRef: WeakReference<Activity>? = null
    var items: List<OnBoardingPageUI> = emptyList()
        set(value) {
            field = value
            // Any assignment, even of an equal list, invalidates every row, because no diff is
            // computed.
            notifyDataSetChanged()
        }

    // Object binding for easy access to views
    inner class ViewHolder(
        val binding: ImageTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) { val adapter get() = this@OnBoardingPageAdapter }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because the RecyclerView attaches the row itself; each lookup
        // fails fast with the missing view's resource name rather than binding a null.
        val binding =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_on_boarding_page, parent, false).run {
                val image = findViewById<ImageView>(R.id.ivOnBoardingImage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.ivOnBoardingImage)
                    )
                val message = findViewById<TextView>(R.id.tvOnBoardingMessage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.tvOnBoardingMessage)
                    )

                // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
                ImageTextBinding(this as FrameLayout, image, message)
            }

        return ViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindData(position)

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = items.size

    // Bind data to ViewHolder
    private fun ViewHolder.bindData(position: Int) {
        val item = items[position]

        val drawableId = item.image
        // Glide.with(view) ties the request to that view, and into() replaces any load still
        // pending on a recycled row, so an earlier page's image cannot land on it late.
        binding.image.let { imgView ->
            Glide
                .with(imgView)
                .load(drawableId)
                .listener(OnBoardingImageRequestListener(binding, this, item))
                .into(binding.image)
        }
        // A null or blank message hides the text view entirely, so no empty text area takes space.
        binding.text.visibility = if (item.message.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.text.text = item.message
    }
}
