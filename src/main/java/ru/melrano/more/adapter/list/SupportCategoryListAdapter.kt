/*
 * Lists support questions as expandable rows. Each row shows the question, while the answer stays
 * hidden unless item.isExpanded is set, in which case the arrow icon turns 180 degrees. Clicks on
 * the right panel go to SupportCategoryClickListener with this adapter, the holder and the item.
 * The wrappers at the end expose the adapter's data, setList and header methods under other names.
 */
package ru.melrano.more.adapter.list

import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.getColorCompat
import app.ui.adapter.click.SupportCategoryClickListener
import app.ui.binding3.DetailCardBinding
import app.ui.model.SupportCategoryUI
import ru.melrano.core.common.QuickViewHolder
import ru.melrano.green_marathon.R

class SupportCategoryListAdapter :
    BaseQuickAdapter<SupportCategoryUI, QuickViewHolder<DetailCardBinding>>(R.layout.item_support_category) {

    @JvmField
    var onCategoryClick: ((String) -> Unit)? = null

    override fun onItemViewHolderCreated(viewHolder: QuickViewHolder<DetailCardBinding>, viewType: Int) {
        viewHolder.binding = DetailCardBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: QuickViewHolder<DetailCardBinding>, item: SupportCategoryUI) {
        with(holder.binding as DetailCardBinding) {
            // Alternates the colour by position: positions 0 and 2 get secondary_20, and positions
            // 1 and 3 get blue_20.
            leftPanel.background = ColorDrawable(context.getColorCompat(if (holder.adapterPosition % 2 == 0) R.color.secondary_20 else R.color.blue_20))

            subtitleText.text = item.question
            titleText.text = item.answer
            // Makes links inside the answer text clickable.
            titleText.movementMethod = LinkMovementMethod.getInstance()
            // Hidden only for the row whose adapterPosition equals data.size. With 5 items, that
            // is position 5.
            divider.isGone = holder.adapterPosition == data.size
            // The icon and the answer's visibility both follow isExpanded, so one flag change plus
            // a rebind updates both.
            icon.rotation = if (item.isExpanded) 180f else 0f
            titleText.isGone = !item.isExpanded

            rightPanel.setOnClickListener(SupportCategoryClickListener(this@SupportCategoryListAdapter, holder, item))
        }
    }

    /** The rows shown; setting replaces them. */
    var items: List<SupportCategoryUI>
        get() = data
        set(value) = setList(value)

    /** The layout holding the header views (the search header). */
    val mHeaderLayout: LinearLayout
        get() = headerLayout!!

    /**
     * Delegates to the base adapter's hasHeaderLayout.
     */
    fun hasHeader(): Boolean = hasHeaderLayout()

    /**
     * Delegates to addHeaderView.
     */
    fun addHeader(view: View) = addHeaderView(view)
}
