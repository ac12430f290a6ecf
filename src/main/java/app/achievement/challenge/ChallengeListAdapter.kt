package app.achievement.challenge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.achievement.binding.ItemQualeDexBinding
import app.ui.model.QualeDexUI
import c0.v.j
import c0.w.b.o
import f.d.a.b
import f.d.a.m.w.e.c

class ChallengeListAdapter : j<QualeDexUI, RecyclerView.ViewHolder>(diffUtil){

    /**
     * Binding reads the current item by position; a null item leaves the row showing its previous
     * content.
     */
    override fun i(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChallengeViewHolder) {
            r(position)?.let {
                with(holder.binding) {
                    b.d(ivItemQualeDex.context).n(it.picture).K(c.f()).G(ivItemQualeDex)
                    tvItemQualeDexTitle.text = it.name
                    // The first item has no divider above it
                    dividerItemQualeDex.isVisible = holder.adapterPosition != 0
                }
            }
        }
    }

    override fun k(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ChallengeViewHolder(
        ItemQualeDexBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class ChallengeViewHolder(val binding: ItemQualeDexBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        // Items are the same when name, picture and updatedAt all match; contents compare by full
        // equality, so any other field change rebinds the row.
        private val diffUtil = object : o.d<QualeDexUI>() {
            override fun a(oldItem: QualeDexUI, newItem: QualeDexUI): Boolean =
                oldItem.name == newItem.name &&
                        oldItem.picture == newItem.picture &&
                        oldItem.updatedAt == newItem.updatedAt

            override fun b(oldItem: QualeDexUI, newItem: QualeDexUI): Boolean =
                oldItem == newItem
        }
    }
}
