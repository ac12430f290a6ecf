/*
 * A dialog with one button. Its binding is inflated in setupContent, and tapping the button only
 * dismisses the dialog.
 */
package app.achievement.topuser

import e.a.h.binding.ButtonLayoutBinding
import app.ui.base.BaseDialog

class AchievementTopUserInfoDialog : BaseDialog<ButtonLayoutBinding>() {

    override fun setupContent() {
        binding = ButtonLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
    }

    override fun onViewsReady() {
        binding.button.setOnClickListener { dismiss() }
    }
}
