/*
 * Shows Banner items as images in a RecyclerView. Glide loads each picture behind a placeholder
 * and fades it in. Each bind attaches an OptionClickListener, which classifies the item's URL and
 * passes it to onOptionClickListener, the callback the caller sets.
 */
package app.banner.infographic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.banner.databinding.ItemOptionBinding
import app.ui.model.Banner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.melrano.green_marathon.R

class OptionAdapter : RecyclerView.Adapter<ViewHolder>() {

    var onOptionClickListener: ((url: String, type: String) -> Unit)? = null
    var items: MutableList<Banner> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the parent for layout params but does not attach, since RecyclerView
        // attaches the row itself.
        val binding = ItemOptionBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
        )
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as OptionViewHolder
        val item = items[position]
        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows.
        viewHolder.binding.root.setOnClickListener(OptionClickListener(viewHolder, item, this))
        // The placeholder stays until the picture loads, and then the image cross-fades in.
        Glide.with(viewHolder.binding.root)
            .load(item.picture)
            .placeholder(R.drawable.ic_image_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewHolder.binding.ivItemOptionImage)
    }

    inner class OptionViewHolder(
        val binding: ItemOptionBinding
    ) : ViewHolder(binding.root)
}
