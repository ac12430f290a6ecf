package ru.melrano.more.adapter.list

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.adapter.click.SpecialOffersClickListener
import app.ui.binding3.IconRowBinding
import app.ui.model.SpecialOfferUI
import ru.melrano.core.common.QuickViewHolder
import ru.melrano.green_marathon.R

class SpecialOffersListAdapter :
    BaseQuickAdapter<SpecialOfferUI, QuickViewHolder<IconRowBinding>>(R.layout.item_special_offer) {

    @JvmField
    var onItemClick: ((Int, String) -> Unit)? = null

    override fun onItemViewHolderCreated(viewHolder: QuickViewHolder<IconRowBinding>, viewType: Int) {
        // The binding is created once per holder and reused by every later convert call on it.
        viewHolder.binding = IconRowBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: QuickViewHolder<IconRowBinding>, item: SpecialOfferUI) {
        with(holder.binding as IconRowBinding) {
            with(icon) {
                // Clips the loaded image to the view's outline shape.
                clipToOutline = true
                Glide.with(this@SpecialOffersListAdapter.context)
                    .load(item.preview)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(this)
            }
        }

        with(holder.itemView) {
            // A new listener is made on each bind, so it holds the current item and not the one
            // the holder first showed.
            setOnClickListener(SpecialOffersClickListener(this@SpecialOffersListAdapter, item, holder))
        }
    }
}
