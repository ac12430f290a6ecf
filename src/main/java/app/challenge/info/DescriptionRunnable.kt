package app.challenge.info

import android.view.View
import app.view.binding.ScrollInfoBinding

class DescriptionRunnable(private val binding: ScrollInfoBinding) : Runnable {
    override fun run() {
        // Long descriptions are collapsed to three lines and can be expanded with the button
        if (binding.primaryText.lineCount > 3) {
            binding.primaryText.maxLines = 3
            binding.infoButton.visibility = View.VISIBLE
        }

        // The text is shown only after measuring, so a long description never flashes uncollapsed.
        binding.primaryText.visibility = View.VISIBLE
    }
}
