/*
 * Binds VideoPreviewItemUI rows to the item_video_preview layout: it shows the name, shows the
 * favorite icon only for favorite items, and loads the preview with Glide using a cross-fade and a
 * placeholder. Each bind attaches two ItemClickListener instances, one on the whole row with code
 * 0 and one on the favorite icon with code 1.
 */
package ru.melrano.core.adapter

import android.view.View
import app.ui.dialog.binding.ItemVideoPreviewBinding
import app.ui.model.VideoPreviewItemUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import ru.melrano.core.common.QuickViewHolder
import ru.melrano.green_marathon.R
import unnamed.ItemClickListener

class VideoPreviewAdapter :
    BaseQuickAdapter<VideoPreviewItemUI, QuickViewHolder<ItemVideoPreviewBinding>>(R.layout.item_video_preview) {

    var onItemAction: ((Int, String) -> Unit)? = null

    override fun onItemViewHolderCreated(viewHolder: QuickViewHolder<ItemVideoPreviewBinding>, viewType: Int) {
        // This is the only place binding is set, and convert reads the lateinit property, so
        // skipping this assignment would throw on the first bind.
        viewHolder.binding = ItemVideoPreviewBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: QuickViewHolder<ItemVideoPreviewBinding>, item: VideoPreviewItemUI) {
        holder.binding.apply {
            // Clips the loaded picture to the view's outline, so it takes on the shape of the
            // view's background.
            ivItemVideoPreviewImage.clipToOutline = true
            ivItemVideoPreviewFavorite.visibility = if (item.favorite) View.VISIBLE else View.GONE
            tvItemVideoPreviewName.text = item.name
            Glide.with(context)
                .load(item.preview)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_image_placeholder)
                .into(ivItemVideoPreviewImage)
        }
        // Listeners are set on every bind because holders are recycled, so each listener must
        // capture the item currently shown.
        holder.itemView.setOnClickListener(ItemClickListener(0, this, item, holder))
        holder.binding.ivItemVideoPreviewFavorite.setOnClickListener(ItemClickListener(1, this, item, holder))
    }

    /**
     * Replaces the rows with this list; null clears them.
     */
    fun submitList(list: List<VideoPreviewItemUI>?) = setList(list)

}
