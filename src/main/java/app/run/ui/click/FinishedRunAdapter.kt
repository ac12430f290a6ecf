/*
 * Binds paged finished-run items into list rows, showing the distance in kilometres with two
 * decimals and the start date and time, and reports row taps through onItemClick. The diff
 * callback matches rows by runId and redraws a row only when its id, start time or distance
 * changes. onCreateViewHolder inflates a row, and onBindViewHolder fills it once the page holding
 * that position has loaded.
 */
package app.run.ui.click

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.model.RunListItem
import app.run.ui.databinding.ItemRunBinding

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.Unit

import ru.melrano.green_marathon.R

class FinishedRunAdapter : PagedListAdapter<RunListItem, FinishedRunAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<RunListItem>() {
        /**
         * Fields other than these three are not compared, so a change only to them does not rebind
         * the row.
         */
        override fun areContentsTheSame(oldItem: RunListItem, newItem: RunListItem): Boolean {
            return oldItem.runId == newItem.runId &&
                    oldItem.startTime == newItem.startTime &&
                    oldItem.totalDistance == newItem.totalDistance
        }

        override fun areItemsTheSame(oldItem: RunListItem, newItem: RunListItem): Boolean {
            return oldItem.runId == newItem.runId
        }
    }
) {

    // The listener reads this property when the row is tapped, not when it is bound, so setting it
    // after binding still takes effect; while it is null, taps do nothing.
    var onItemClick: ((runId: Int, isChallengeRun: Boolean) -> Unit)? = null

    /** The run at a list position, or null while that page is not loaded. */
    public override fun getItem(position: Int): RunListItem? = super.getItem(position)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // If a position's page has not loaded, the holder keeps whatever text and click listener
        // it was last bound with.
        item?.let {
            val binding = holder.binding
            val context = binding.root.context
            val resources = context.resources

            val title = binding.tvTitleFinishRunItemDistance
            title.text = SpannableStringBuilder().let {
                it.append(resources.getString(R.string.run_distance))
                it.append(", ")
                val span = ForegroundColorSpan(context.getColor(R.color.disable_variant))
                // The span starts after the label and comma, so only the kilometres word gets the
                // disable_variant colour.
                val spanStart = it.length
                it.append(resources.getString(R.string.run_kilometers))
                it.setSpan(span, spanStart, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                SpannedString(it)
            }

            val decimalFormat = NumberFormat.getNumberInstance(Locale("ru"))
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            decimalFormat.maximumFractionDigits = 2
            with(binding.root) {
                setOnClickListener {
                    onItemClick?.invoke(item.runId, item.isSynced)
                }
            }
            // Metres become kilometres here: 5250 gives 5.25, shown as "5,25" in the Russian
            // locale, and 1500 gives "1,5" because trailing zeros are dropped.
            binding.tvFinishedRunDistance.text = decimalFormat.format(item.totalDistance / 1000f).toString()

            val dateFormat = SimpleDateFormat("dd / MM / yyyy", Locale("ru"))
            val timeFormat = SimpleDateFormat("HH:mm", Locale("ru"))
            binding.tvFinishedRunDate.text = dateFormat.format(item.startTime)
            binding.tvFinishedRunTime.text = timeFormat.format(item.startTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRunBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_run, parent, false)
            )
        )
    }

    inner class ViewHolder(val binding: ItemRunBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The adapter the row belongs to. */
        val adapter: FinishedRunAdapter get() = this@FinishedRunAdapter
    }

}
