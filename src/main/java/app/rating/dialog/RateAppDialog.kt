/*
 * Asks the user to rate the app, using a TextPairBinding whose title and subtitle views both route
 * clicks to this dialog. onClick picks an action by the clicked view's id, closes the dialog first
 * and then calls the matching callback set by the caller.
 */
package app.rating.dialog

import android.view.View
import app.ui.binding2.TextPairBinding
import app.ui.base.BaseDialog
import com.yandex.metrica.YandexMetrica
import ru.melrano.green_marathon.R

class RateAppDialog : BaseDialog<TextPairBinding>(), View.OnClickListener {

    var onRateClick: (() -> Unit)? = null
    var onRemindLater: (() -> Unit)? = null

    override fun onViewsReady() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    override fun setupViews() {
    }

    override fun setupContent() {
        binding = TextPairBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clicks whose view id matches neither branch do nothing and leave the dialog open.
            R.id.btnDialogRateApp -> {
                dismiss()
                onRateClick?.invoke()
            }
            R.id.btnDialogRateAppRemindLater -> {
                dismiss()
                // Only the remind-later path reports an analytics event.
                YandexMetrica.reportEvent("event_rate_postpone")
                onRemindLater?.invoke()
            }
            else -> {
            }
        }
    }
}
