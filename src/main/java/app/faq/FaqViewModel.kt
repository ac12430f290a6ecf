/*
 * Builds the FAQ list shown on the support screen from seventeen fixed question and answer entries
 * held in FaqContent, then filters it by a search query. Answers for entries 1 to 7 become text
 * with clickable links, entry 9 gets bold phrases, and the rest stay plain text. filterItems calls
 * buildItems again on every query, so each call builds new span objects and returns a new list.
 */
package app.faq

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.lifecycle.ViewModel
import app.ui.model.SupportCategoryUI
import app.faq.FaqContent.*

internal class FaqViewModel : ViewModel() {

    fun buildItems(): List<SupportCategoryUI> {
        val result = mutableListOf<SupportCategoryUI>()
        // For these entries the second element pairs the answer text with the substrings to link,
        // and each substring is also used as the link target.
        result.add(SupportCategoryUI(faqEntry1.first, faqEntry1.second.createLinkedText()))
        result.add(SupportCategoryUI(faqEntry2.first, faqEntry2.second.createLinkedText()))
        result.add(SupportCategoryUI(faqEntry3.first, faqEntry3.second.createLinkedText()))
        result.add(SupportCategoryUI(faqEntry4.first, faqEntry4.second.createLinkedText()))
        result.add(SupportCategoryUI(faqEntry5.first, faqEntry5.second.createLinkedText()))
        result.add(SupportCategoryUI(faqEntry6.first, faqEntry6.second.createLinkedText()))
        result.add(SupportCategoryUI(faqEntry7.first, faqEntry7.second.createLinkedText()))
        // Entry 8 and entries 10 to 17 use only the answer text, so any substring list they hold
        // is ignored.
        result.add(SupportCategoryUI(faqEntry8.first, faqEntry8.second.first))
        result.add(SupportCategoryUI(faqEntry9.first, with(faqEntry9.second) {
            SpannableString(first).apply {
                second.forEach {
                    // Only the first occurrence gets styled, and each phrase must appear in the
                    // text: indexOf gives -1 otherwise, and setSpan throws for a negative start.
                    val start = first.indexOf(it)
                    val end = start + it.length
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }))
        result.add(SupportCategoryUI(faqEntry10.first, faqEntry10.second.first))
        result.add(SupportCategoryUI(faqEntry11.first, faqEntry11.second.first))
        result.add(SupportCategoryUI(faqEntry12.first, faqEntry12.second.first))
        result.add(SupportCategoryUI(faqEntry13.first, faqEntry13.second.first))
        result.add(SupportCategoryUI(faqEntry14.first, faqEntry14.second.first))
        result.add(SupportCategoryUI(faqEntry15.first, faqEntry15.second.first))
        result.add(SupportCategoryUI(faqEntry16.first, faqEntry16.second.first))
        result.add(SupportCategoryUI(faqEntry17.first, faqEntry17.second.first))
        return result
    }

    private fun Pair<String, List<String>>.createLinkedText(): SpannableString {
       return  SpannableString(first).apply {
            second.forEach {
                // For text "Read the rules" and substring "rules", start is 9 and end is 14, so
                // the span covers exactly that word.
                val start = first.indexOf(it)
                val end = start + it.length
                setSpan(URLSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Items whose question or answer contains the query, ignoring case; every item for a blank query.
     */
    fun filterItems(query: CharSequence?): List<SupportCategoryUI>? {
        if (query.isNullOrBlank()) return buildItems()
        // The answer is matched as plain characters, so linked or bold words are found like any
        // other text.
        return buildItems().filter { it.question.contains(query, true) || it.answer.contains(query, true) }
    }
}
