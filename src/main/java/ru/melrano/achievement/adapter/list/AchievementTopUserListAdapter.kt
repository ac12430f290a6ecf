/*
 * Renders the top-user ranking: each row shows a circle-cropped avatar, the user's name and a
 * progress line built from rating and maxRating. The holder's LinearImageBinding is attached once
 * at creation and reused in convert. submitList replaces all rows.
 */
package ru.melrano.achievement.adapter.list

import e.a.h.binding.LinearImageBinding
import app.ui.model.AchievementTopUserUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import ru.melrano.core.common.QuickViewHolder as BindingViewHolder
import ru.melrano.green_marathon.R

class AchievementTopUserListAdapter :
    BaseQuickAdapter<AchievementTopUserUI, QuickViewHolder>(R.layout.item_achievement_top_user) {

    override fun onItemViewHolderCreated(viewHolder: QuickViewHolder, viewType: Int) {
        viewHolder.binding = LinearImageBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: QuickViewHolder, item: AchievementTopUserUI) {
        // Safe only because onItemViewHolderCreated attached a LinearImageBinding to every holder
        // of this adapter.
        val itemBinding = holder.binding as LinearImageBinding
        Glide.with(context)
            .load(item.rewardTopUserInfoNet.picture)
            .circleCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.ic_placeholder)
            .into(itemBinding.image)
        // The first row has no divider above it.
        holder.setGone(R.id.dividerItemAchievementTopUser, holder.adapterPosition == 0)
        holder.setText(R.id.tvItemAchievementTopUserName, item.rewardTopUserInfoNet.name)
        // rating and maxRating fill the string's format arguments in that order, e.g. 7 and 10 for
        // "7 of 10" style text.
        holder.setText(
            R.id.tvItemAchievementTopUserProgress,
            context.getString(
                R.string.achievement_top_user_progress,
                item.rating,
                item.maxRating
            )
        )
    }

    /**
     * Replaces the rows with list; null clears the adapter.
     */
    fun submitList(list: MutableList<AchievementTopUserUI>?) = setNewInstance(list)
}
