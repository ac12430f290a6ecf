/*
 * Renders a sectioned list of achievement stages from SelectionInfo rows. Header rows take their
 * title and subtitle from the row's pair. Item rows show the stage picture once completed, or a
 * locked icon otherwise. Each holder gets its view binding when created, based on view type, and
 * convert later casts it back.
 */
package ru.melrano.achievement.adapter.list

import e.a.h.a.model.SelectionInfo
import e.a.h.binding.FrameImageBinding
import e.a.h.binding.SimpleLinearBinding
import app.ui.model.AchievementStageUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import ru.melrano.core.common.QuickViewHolder as BindingViewHolder
import ru.melrano.green_marathon.R

class AchievementGeneralListAdapter :
    BaseSectionQuickAdapter<SelectionInfo, QuickViewHolder>(R.layout.header_achievement_general, R.layout.item_achievement_general) {

    /**
     * Holds the binding of the last header holder created; it is only read to check that a header
     * was created.
     */
    private lateinit var headerBinding: SimpleLinearBinding

    override fun onItemViewHolderCreated(viewHolder: QuickViewHolder, viewType: Int) {
        // -99 is the view type of section headers
        if (viewType == -99) {
            headerBinding = SimpleLinearBinding.bind(viewHolder.itemView)
            return
        }
        viewHolder.binding = FrameImageBinding.bind(viewHolder.itemView)
    }

    override fun convertHeader(helper: QuickViewHolder, item: SelectionInfo) {
        if (::headerBinding.isInitialized) {
            helper.setText(R.id.tvHeaderAchievementGeneral, item.getPair().first)
            // The subtitle is hidden when the pair's second value is empty, e.g. ("Stage 1", "")
            // shows only the title.
            helper.setGone(R.id.tvHeaderAchievementGeneralSubtitle, item.getPair().second.isEmpty())
            helper.setText(R.id.tvHeaderAchievementGeneralSubtitle, item.getPair().second)
            // The header at adapter position 0 has no divider, so the list does not start with a
            // separator.
            helper.setGone(R.id.dividerHeaderAchievementGeneral, helper.adapterPosition == 0)
        }
    }

    override fun convert(holder: QuickViewHolder, item: SelectionInfo) {
        // This cast works because onItemViewHolderCreated bound FrameImageBinding for every
        // non-header view type.
        val itemBinding = holder.binding as FrameImageBinding
        // A missing source falls back to an incomplete stage, so the row shows the locked icon.
        val stage = item.source ?: AchievementStageUI("", false)
        if (stage.isCompleted) {
            // The locked icon doubles as the placeholder while the picture loads, then the picture
            // cross-fades in.
            Glide.with(context)
                .load(stage.picture)
                .placeholder(R.drawable.ic_achievement_close)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemBinding.image)
        } else {
            itemBinding.image.setImageResource(R.drawable.ic_achievement_close)
        }
    }

    /**
     * Replaces the rows with list; null clears the adapter.
     */
    fun submitList(list: MutableList<SelectionInfo>?) = setNewInstance(list)
}
