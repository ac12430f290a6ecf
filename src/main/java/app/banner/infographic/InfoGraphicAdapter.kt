/*
 * Binds infographic statistics to flippable cards in a RecyclerView. Each bind resets the holder
 * to its front face. It fills the front with a number formatted for the Russian locale, a quantity
 * label and an image chosen by stat type, and fills the back with a title and an HTML description.
 * Cards with a URL, back title or back description get an InfoCardFlipListener, and the details
 * button gets an ItemClickListener. Callers set items and the callback fields, and
 * onDetailsClickListener fires on every card flip.
 */
package app.banner.infographic

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.banner.databinding.LayoutMainInfoGraphicItemBinding
import app.core.util.UiUtils
import app.ui.model.InfoGraphicItemUI
import app.ui.model.ChallengeStat
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import ru.melrano.green_marathon.R
import app.textlinks.BetterLinkMovementMethod

class InfoGraphicAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Invoked by InfoCardFlipListener on each card click, before the flip animation starts.
     */
    var onDetailsClickListener: (() -> Unit)? = null
    @JvmField
    var onLinkClickListener: ((text: String) -> Unit)? = null
    /**
     * Callers replace this list. The adapter only reads it and does not notify RecyclerView of
     * changes.
     */
    @JvmField
    var items: List<InfoGraphicItemUI> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutMainInfoGraphicItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InfoGraphicViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which always builds an
        // InfoGraphicViewHolder, so this cast holds.
        val viewHolder = holder as InfoGraphicViewHolder
        val item = items[position]
        viewHolder.binding.apply {
            val resources = root.context.resources
            val plural: Int
            var value = ""
            var secondaryTitle = ""
            tvValueSuffix.bringToFront()
            // A holder flipped for an earlier item shows the new one from its front.
            vgInfoGraphicContent.isInvisible = false
            vgInfoGraphicBackContent.isInvisible = true
            ivCityBackground.rotationY = 0f
            ivCityBackground.imageTintList = null
            // MULTIPLY takes effect only once the flip listener sets a tint for the back face.
            ivCityBackground.imageTintMode = PorterDuff.Mode.MULTIPLY
            // Setting a movement method makes a TextView clickable and long-clickable, so the next
            // two lines turn that off again.
            tvInfoBackTitleSecondary.movementMethod = BetterLinkMovementMethod.getInstance()
            tvInfoBackTitleSecondary.isClickable = false
            tvInfoBackTitleSecondary.isLongClickable = false

            // The details button is shown only when the URL is non-blank.
            btnInfoCardDetails.isVisible = !item.url.isNullOrBlank()

            // A card flips only when it has a URL or back content. Otherwise the root is made
            // unclickable.
            if (item.url != null || item.backDescription != null || item.backTitle != null) {
                root.setOnClickListener(
                    InfoCardFlipListener(
                        holder = viewHolder,
                        flipDuration = 300L,
                        context = root.context,
                        adapter = this@InfoGraphicAdapter
                    )
                )
            } else {
                root.isClickable = false
            }

            // Fit the text into as many lines as the view's height allows
            tvInfoBackTitleSecondary.doOnLayout {
                tvInfoBackTitleSecondary.apply {
                    isSingleLine = false
                    val visibleLines = height / lineHeight
                    ellipsize = TextUtils.TruncateAt.END
                    setLines(visibleLines)
                }
            }

            // Newlines become tags so that line breaks survive the HTML-to-Spanned conversion.
            tvInfoBackTitleSecondary.text = UiUtils.htmlToSpanned(item.backDescription?.replace("\n", "</br>"))
            tvInfoBackTitlePrimary.text = item.backTitle

            btnInfoCardDetails.setOnClickListener(ItemClickListener(viewHolder))
            // Each branch assigns plural, which is read after the when, and each sets the front's
            // image, text style and title visibility for its stat type.
            when (item.type) {
                ChallengeStat.TIME_TO_MARATHON -> {
                    plural = R.plurals.main_day
                    // The time stat shows a fixed start text plus a visible secondary title, in
                    // the larger headline style.
                    value = resources.getString(R.string.main_marathon_start)
                    secondaryTitle = resources.getString(R.string.main_in_time)
                    tvInfoTitleSecondary.isVisible = true
                    ivCityBackground.setImageResource(R.drawable.img_main_city)
                    tvInfoGraphicValue.setTextAppearance(R.style.TextAppearance_Headline1_Static)
                    // Removing and re-adding puts the secondary title at index 1 of its
                    // LinearLayout, whatever order an earlier bind left.
                    val parent = tvInfoTitleSecondary.parent as LinearLayout
                    parent.removeView(tvInfoTitleSecondary)
                    parent.addView(tvInfoTitleSecondary, 1)
                }
                ChallengeStat.USERS_COUNT -> {
                    plural = R.plurals.main_users
                    // item.value both selects the plural form and fills its format argument.
                    value = resources.getQuantityString(R.plurals.main_marathon_with_us, item.value, item.value)
                    ivCityBackground.setImageResource(R.drawable.img_main_participants)
                    tvInfoTitleSecondary.isVisible = false
                    tvInfoGraphicValue.setTextAppearance(R.style.TextAppearance_Headline2_Static)
                    val parent = tvInfoTitleSecondary.parent as LinearLayout
                    parent.removeView(tvInfoTitleSecondary)
                    parent.addView(tvInfoTitleSecondary, 1)
                }
                ChallengeStat.USERS_SBER_TOGETHER -> {
                    plural = R.plurals.main_users
                    value = resources.getQuantityString(
                        R.plurals.main_marathon_sber_together_count,
                        item.value,
                        item.value
                    )
                    ivCityBackground.setImageResource(R.drawable.img_main_donors)
                    tvInfoTitleSecondary.isVisible = false
                    tvInfoGraphicValue.setTextAppearance(R.style.TextAppearance_Headline2_Static)
                    val parent = tvInfoTitleSecondary.parent as LinearLayout
                    parent.removeView(tvInfoTitleSecondary)
                    parent.addView(tvInfoTitleSecondary, 1)
                }
                ChallengeStat.CHALLENGE_PARTICIPANTS -> {
                    plural = R.plurals.main_users
                    value = resources.getQuantityString(
                        R.plurals.main_marathon_with_us_challenge,
                        item.value,
                        item.value
                    )
                    tvInfoTitleSecondary.isVisible = false
                    ivCityBackground.setImageResource(R.drawable.img_main_challenge)
                    tvInfoGraphicValue.setTextAppearance(R.style.TextAppearance_Headline2_Static)
                    val parent = tvInfoTitleSecondary.parent as LinearLayout
                    parent.removeView(tvInfoTitleSecondary)
                    parent.addView(tvInfoTitleSecondary, 1)
                }
            }

            tvInfoGraphicValue.setTextColor(root.context.getColor(R.color.secondary_dark))
            // Uses the Russian locale, rounding half up to at most two decimals. item.value is an
            // Int, so only grouping changes the output, e.g. 12345 becomes 12 345.
            val formatter = NumberFormat.getNumberInstance(Locale("ru")).apply {
                roundingMode = RoundingMode.HALF_UP
                maximumFractionDigits = 2
            }

            tvInfoTitlePrimary.text = value
            tvInfoTitleSecondary.text = secondaryTitle
            // Keeps only the text after the first space, e.g. a plural string like "5 days" gives
            // "days". With no space, the whole string is kept.
            tvValueSuffix.text = resources.getQuantityString(plural, item.value, item.value).substringAfter(" ")
            tvInfoGraphicValue.text = formatter.format(item.value)
        }
    }

    /**
     * An inner class, so each holder can expose its owning adapter to the click listeners.
     */
    inner class InfoGraphicViewHolder(
        val binding: LayoutMainInfoGraphicItemBinding
    ) : ViewHolder(binding.root) {
        /** The adapter this holder belongs to, for the Java click listeners. */
        @JvmField
        val adapter: InfoGraphicAdapter = this@InfoGraphicAdapter
    }
}
