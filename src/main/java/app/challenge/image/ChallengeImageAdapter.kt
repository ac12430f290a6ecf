/*
 * Shows paged challenge list items as image cards. Each row loads the item's banner through Glide,
 * with a placeholder and a cross-fade. It also shows a status badge picked from the item's
 * participation status. Rows are matched by id and count as changed only when id, banner or status
 * differ. Taps go to onItemClick with the item's id and status, and the callback is read at tap
 * time, so it can be set or replaced after rows are bound.
 */
package app.challenge.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ItemChallengeImageBinding
import app.ui.model.ChallengeListItemUI
import app.ui.model.ParticipationStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.melrano.green_marathon.R

class ChallengeImageAdapter :
    PagedListAdapter<ChallengeListItemUI, RecyclerView.ViewHolder>(diffUtil) {
    companion object{
        /**
         * The item's id decides identity, and content equality compares only id, banner and
         * status. A change to any other field of an item with the same id, banner and status does
         * not rebind its row.
         */
        val diffUtil = object : DiffUtil.ItemCallback<ChallengeListItemUI>(){
            override fun areItemsTheSame(
                oldItem: ChallengeListItemUI,
                newItem: ChallengeListItemUI
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ChallengeListItemUI,
                newItem: ChallengeListItemUI
            ): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.banner == newItem.banner &&
                        oldItem.status == newItem.status
            }
        }
    }

    /**
     * While this is null, taps do nothing, because the click handler calls it through a safe call.
     */
    var onItemClick: ((challengeId: Int, status: ParticipationStatus) -> Unit)? = null

    override fun getItemId(position: Int): Long {
        // getItem returns null for a placeholder position whose page is not loaded yet, and such a
        // position gets id 0 here.
        return (getItem(position)?.id ?: 0).toLong()
    }

    inner class ViewHolder(val binding: ItemChallengeImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only one view type is used, so every holder created here matches the ViewHolder branch in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemChallengeImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // A position whose item is not loaded yet is skipped, and nothing in the row is
                // changed.
                val data = getItem(position) ?: return
                with(holder.binding) {
                    with(root) {
                        // The badge background shows for every status except NONE. For example,
                        // FAILED shows the background with the failed icon, while NONE hides the
                        // background and clears the icon.
                        ivItemChallengeImageStatusBackground.visibility =
                            if (data.status != ParticipationStatus.NONE)
                                View.VISIBLE
                            else
                                View.GONE
                        // This when is an argument expression, so it must cover every
                        // ParticipationStatus value. PENDING and STATUS_PARTICIPANT share the
                        // progress icon.
                        ivItemChallengeImageStatus.setImageDrawable(when (data.status) {
                            ParticipationStatus.NONE -> null
                            ParticipationStatus.PENDING -> context.resources.getDrawable(
                                R.drawable.ic_challenge_status_progress,
                                context.theme
                            )
                            ParticipationStatus.STATUS_PARTICIPANT -> context.resources.getDrawable(
                                R.drawable.ic_challenge_status_progress,
                                context.theme
                            )
                            ParticipationStatus.FAILED -> context.resources.getDrawable(
                                R.drawable.ic_challenge_status_failed,
                                context.theme
                            )
                            ParticipationStatus.SUCCESSES -> context.resources.getDrawable(
                                R.drawable.ic_challenge_status_success,
                                context.theme
                            )
                            ParticipationStatus.MODERATION -> context.resources.getDrawable(
                                R.drawable.ic_challenge_status_moderation,
                                context.theme
                            )
                        })
                        // Loading into the same ImageView again replaces the view's earlier Glide
                        // request, so a recycled row shows the banner of the item bound last.
                        Glide.with(ivItemChallengeImageBanner.context)
                            .load(data.banner)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivItemChallengeImageBanner)
                        // The listener is set again on each bind and captures this item's data, so
                        // a recycled view reports the item it currently shows.
                        root.setOnClickListener {
                            onItemClick?.invoke(
                                data.id,
                                data.status
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a new page list; null clears the rows.
     */
    fun submitItem(list: PagedList<ChallengeListItemUI>?) = submitList(list)
}
