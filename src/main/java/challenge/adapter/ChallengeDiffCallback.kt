/*
 * Lets DiffUtil compare two lists of challenge tabs. Both checks use equals, so an item whose data
 * changed does not match its old self and is reported as a removal plus an insertion, never as a
 * change.
 */
package challenge.adapter

import androidx.recyclerview.widget.DiffUtil

class ChallengeDiffCallback(
        private val oldList: List<ChallengeItem>,
        private val newList: List<ChallengeItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
