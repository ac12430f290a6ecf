/*
 * Pages QualeDexUI items into a RecyclerView. onCreateViewHolder inflates an ItemQualeDexBinding
 * row. onBindViewHolder loads the picture with Glide using a cross-fade, sets the name and hides
 * the divider on the first row. The shared DiffUtil callback lets the paged list decide which rows
 * changed.
 */
package app.achievement.challenge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.achievement.binding.ItemQualeDexBinding
import app.ui.model.QualeDexUI
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ChallengeListAdapter : PagedListAdapter<QualeDexUI, RecyclerView.ViewHolder>(diffUtil){

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChallengeViewHolder) {
            // getItem returns null for positions the paged list has not loaded yet, and such rows
            // are left unbound.
            getItem(position)?.let {
                with(holder.binding) {
                    Glide.with(ivItemQualeDex.context).load(it.picture).transition(DrawableTransitionOptions.withCrossFade()).into(ivItemQualeDex)
                    tvItemQualeDexTitle.text = it.name
                    // The first item has no divider above it
                    dividerItemQualeDex.isVisible = holder.adapterPosition != 0
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ChallengeViewHolder(
        ItemQualeDexBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class ChallengeViewHolder(val binding: ItemQualeDexBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<QualeDexUI>() {
            // Checked only after areItemsTheSame is true, so a row is redrawn when its name,
            // picture or updatedAt differs.
            override fun areContentsTheSame(oldItem: QualeDexUI, newItem: QualeDexUI): Boolean =
                oldItem.name == newItem.name &&
                        oldItem.picture == newItem.picture &&
                        oldItem.updatedAt == newItem.updatedAt

            // Whether two entries are the same item is decided by QualeDexUI's equals, not by a
            // key field.
            override fun areItemsTheSame(oldItem: QualeDexUI, newItem: QualeDexUI): Boolean =
                oldItem == newItem
        }
    }
}
