/*
 * Shows a screen where the user edits age, height and weight through input dialogs and picks sex
 * and lifestyle from chip groups, then hands the result to ProfileSaveViewModel. Each tappable
 * view sends its clicks to onClick, which either opens an IndicatorDialog for one indicator or
 * checks the three fields and writes a UserPhysicalInfoUI into draftState. The progress bar shown
 * before that write stays visible until saveResult emits. Incoming profile data is observed
 * through PhysicalIndicatorsObserver, which is given this fragment. Text in the fields is turned
 * into numbers by dropping every non-digit character.
 */
package ru.melrano.profile.settings

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import ui.dialog.IndicatorDialog
import app.core.util.UiUtils
import app.ui.model.BodyIndicator
import app.ui.model.UserPhysicalInfoUI
import app.ui.binding.PhysicalIndicatorsSettingsBinding
import app.profile.settings.PhysicalIndicatorsObserver
import app.profile2.ProfileSaveViewModel
import com.google.android.material.chip.Chip
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class ProfilePhysicalIndicatorsSettingsFragment : BaseFragment<PhysicalIndicatorsSettingsBinding>(), View.OnClickListener {

    val viewModel: ProfileSaveViewModel by viewModel()
    /**
     * Nullable because it is only bound in createBinding, from the same root view as the main
     * binding.
     */
    var toolbarBinding: ToolbarBinding? = null

    override fun createBinding() {
        val inflatedView = layoutInflater.inflate(R.layout.fragment_profile_physical_indicators_settings, null, false)
        binding = PhysicalIndicatorsSettingsBinding.bind(inflatedView)
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun setupViews() {
        toolbarBinding?.apply {
            btnBack.isVisible = true
            btnAction.isVisible = true
            // Uses the navigation destination's label as the title, so the title is null when
            // there is no current destination.
            tvToolbarTitle.text = findNavController().currentDestination?.label
            btnBack.setOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun observeData() {
        // saveResult carries a Result. Both branches hide the progress bar. A failure forwards its
        // exception to UiUtils with the root view, while a success shows a snackbar and leaves the
        // screen.
        viewModel.saveResult.observe(viewLifecycleOwner) { value ->
            if (value.isFailure) {
                with(binding) {
                    pbProfilePhysicalIndicatorsSettings.isGone = true
                    value.exceptionOrNull()?.let { error ->
                        activity?.let { UiUtils.handleActivityError(it, error, root) }
                    }
                }
            } else {
                binding.pbProfilePhysicalIndicatorsSettings.isGone = true
                UiUtils.showChangesSavedSnackbar(binding.root)
                activity?.onBackPressed()
            }
        }
        viewModel.profile.observe(viewLifecycleOwner, PhysicalIndicatorsObserver(this))
    }

    /**
     * All four views share this fragment as their listener, and onClick tells them apart by view
     * id.
     */
    override fun setupListeners() = with(binding) {
        tvProfilePhysicalIndicatorsSettingsAge.setOnClickListener(this@ProfilePhysicalIndicatorsSettingsFragment)
        tvProfilePhysicalIndicatorsSettingsHeight.setOnClickListener(this@ProfilePhysicalIndicatorsSettingsFragment)
        tvProfilePhysicalIndicatorsSettingsWeight.setOnClickListener(this@ProfilePhysicalIndicatorsSettingsFragment)
        btnProfilePhysicalIndicatorsSettingsSave.setOnClickListener(this@ProfilePhysicalIndicatorsSettingsFragment)
    }

    /**
     * The dialog opens with the field's current value already parsed. Its onSave callback writes
     * the returned text into the matching field and reveals that field's title label.
     */
    fun showIndicatorInput(indicatorTypes: BodyIndicator, valueFromDB: Int?) = with(binding) {
        IndicatorDialog(indicatorTypes, valueFromDB)
            .apply {
                onSave = { value: String, type: BodyIndicator ->
                    when (type) {
                        BodyIndicator.AGE_INDICATOR -> {
                            tvProfilePhysicalIndicatorsSettingsAge.text = value
                            tvProfilePhysicalIndicatorsSettingsAgeTitle.isVisible = true
                        }
                        BodyIndicator.WEIGHT_INDICATOR -> {
                            tvProfilePhysicalIndicatorsSettingsWeight.text = value
                            tvProfilePhysicalIndicatorsSettingsWeightTitle.isVisible = true
                        }
                        BodyIndicator.HEIGHT_INDICATOR -> {
                            tvProfilePhysicalIndicatorsSettingsHeight.text = value
                            tvProfilePhysicalIndicatorsSettingsHeightTitle.isVisible = true
                        }
                    }
                }
            }.show(childFragmentManager, "")
    }

    override fun onClick(v: View?) {
        val ageType = BodyIndicator.AGE_INDICATOR
        val heightType = BodyIndicator.HEIGHT_INDICATOR
        val weightType = BodyIndicator.WEIGHT_INDICATOR
        with(binding) {
            when (v?.id) {
                R.id.tvProfilePhysicalIndicatorsSettingsAge -> {
                    showIndicatorInput(ageType, parseIndicatorValue(ageType, tvProfilePhysicalIndicatorsSettingsAge.text.toString()))
                }
                R.id.tvProfilePhysicalIndicatorsSettingsHeight -> {
                    showIndicatorInput(heightType, parseIndicatorValue(heightType, tvProfilePhysicalIndicatorsSettingsHeight.text.toString()))
                }
                R.id.tvProfilePhysicalIndicatorsSettingsWeight -> {
                    showIndicatorInput(weightType, parseIndicatorValue(weightType, tvProfilePhysicalIndicatorsSettingsWeight.text.toString()))
                }
                R.id.btnProfilePhysicalIndicatorsSettingsSave -> {
                    // A field counts as filled only if it is not blank and holds at least one
                    // digit. For example, "  " and "cm" fail, while "70 kg" passes.
                    val isAllFilled = listOf(
                        if (!tvProfilePhysicalIndicatorsSettingsAge.text.isNullOrBlank()) hasDigits(tvProfilePhysicalIndicatorsSettingsAge.text.toString()) else false,
                        if (!tvProfilePhysicalIndicatorsSettingsWeight.text.isNullOrBlank()) hasDigits(tvProfilePhysicalIndicatorsSettingsWeight.text.toString()) else false,
                        if (!tvProfilePhysicalIndicatorsSettingsHeight.text.isNullOrBlank()) hasDigits(tvProfilePhysicalIndicatorsSettingsHeight.text.toString()) else false
                    )
                    if (isAllFilled.all { it }) {
                        pbProfilePhysicalIndicatorsSettings.isVisible = true
                        // Selected chip positions are passed on as 1-based values
                        val lifeStyle = cgPhysicalIndicatorsSettingsLifestyle.indexOfChild(
                            cgPhysicalIndicatorsSettingsLifestyle.findViewById<Chip>(cgPhysicalIndicatorsSettingsLifestyle.checkedChipId)
                        ) + 1
                        // For example, if the checked chip is the second child (index 1), sex
                        // becomes 2. If findViewById finds no chip, indexOfChild returns -1 and
                        // the value becomes 0.
                        val sex = cgPhysicalIndicatorsSettingsSex.indexOfChild(
                            cgPhysicalIndicatorsSettingsSex.findViewById<Chip>(cgPhysicalIndicatorsSettingsSex.checkedChipId)
                        ) + 1
                        // Each field passed hasDigits above, so a default from parseIndicatorValue
                        // is used here only when the digits overflow Int, as with "99999999999".
                        viewModel.draftState.value = UserPhysicalInfoUI(
                            sex = sex,
                            age = parseIndicatorValue(ageType, tvProfilePhysicalIndicatorsSettingsAge.text.toString()),
                            weight = parseIndicatorValue(weightType, tvProfilePhysicalIndicatorsSettingsWeight.text.toString()),
                            height = parseIndicatorValue(heightType, tvProfilePhysicalIndicatorsSettingsHeight.text.toString()),
                            wayOfLife = lifeStyle
                        )
                    } else UiUtils.showErrorSnackbar(root, resources.getString(R.string.app_error_empty_physical_indicators_fields))
                }
            }
        }
    }

    // Falls back to a default per indicator when the text holds no parsable number
    fun parseIndicatorValue(indicatorTypes: BodyIndicator, value: String): Int = try {
        """\D*""".toRegex().replace(value, "").toInt()
    } catch (e: NumberFormatException) {
        // Reached when stripping leaves an empty string, as with "abc", or digits too large for
        // Int. Note that "1.75" becomes "175" and parses without error.
        when (indicatorTypes) {
            BodyIndicator.AGE_INDICATOR -> 25
            BodyIndicator.WEIGHT_INDICATOR -> 65
            BodyIndicator.HEIGHT_INDICATOR -> 175
        }
    }

    /**
     * Uses the same stripping as parseIndicatorValue and is true when at least one digit remains.
     * For example, "70 kg" gives "70" and true, while "kg" gives "" and false.
     */
    fun hasDigits(value: String) = """\D*""".toRegex().replace(value, "").isNotEmpty()
}
