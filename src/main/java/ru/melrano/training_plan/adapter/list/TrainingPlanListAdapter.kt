/*
 * Binds TrainingPlanUI items to item_training_plan rows. Each view holder gets its binding once,
 * when it is created, and every bind then loads the banner with Glide. Passed plans are shown
 * desaturated, with a done marker and a translucent white overlay. Row clicks go to a
 * TrainingPlanItemClickListener. A single colour matrix is shared across rows and reset on every
 * bind.
 */
package ru.melrano.training_plan.adapter.list

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import app.ui.model.TrainingPlanUI
import app.training.card.binding.PlanItemBinding as ItemTrainingPlanBinding
import app.training.list.item.ImageLoadListener
import app.training.list.item.TrainingPlanItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import ru.melrano.core.common.QuickViewHolder
import ru.melrano.green_marathon.R

class TrainingPlanListAdapter : BaseQuickAdapter<TrainingPlanUI, QuickViewHolder<ItemTrainingPlanBinding>> {

    /**
     * Assigned by the fragment and exposed as a plain field to Java callers.
     */
    @JvmField
    var onItemClickListener: ((TrainingPlanUI, Int) -> Unit)? = null

    /**
     * Only one matrix is needed, because each ColorMatrixColorFilter copies its values when it is
     * created.
     */
    private val grayscaleMatrix = ColorMatrix()

    constructor() : super(R.layout.item_training_plan)

    override fun onItemViewHolderCreated(viewHolder: QuickViewHolder<ItemTrainingPlanBinding>, viewType: Int) {
        // Cached on the holder, so convert reuses the binding instead of re-binding the views.
        val binding = ItemTrainingPlanBinding.bind(viewHolder.itemView)
        viewHolder.binding = binding
    }

    override fun convert(holder: QuickViewHolder<ItemTrainingPlanBinding>, item: TrainingPlanUI) {
        val binding = holder.binding as ItemTrainingPlanBinding
        val imageLoader = Glide.with(context)
        imageLoader
            .load(item.banner)
            .placeholder(R.drawable.ic_image_placeholder)
            .addListener(ImageLoadListener(binding))
            .into(binding.ivItemTrainingPlan)

        holder.setVisible(R.id.ivItemTrainingPlanIsDone, item.passed)
        // Saturation 0 gives grayscale and 1 leaves colours unchanged. It is set on every bind so
        // that a recycled row does not keep the previous item's look.
        grayscaleMatrix.setSaturation(if (item.passed) 0f else 1f)
        binding.ivItemTrainingPlan.colorFilter = ColorMatrixColorFilter(grayscaleMatrix)
        binding.vgItemTrainingPlan.foreground = if (item.passed) {
            ColorDrawable(context.getColor(R.color.white_transparent_80))
        } else {
            // Clears any overlay left on a recycled row.
            null
        }

        binding.root.setOnClickListener(
            TrainingPlanItemClickListener(this, item, holder)
        )
    }
}
