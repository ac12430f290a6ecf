/*
 * Fills the physical indicators settings screen from a loaded user resource, and ignores errors.
 * Sex and way-of-life codes check the matching chips. Each indicator title is shown only if its
 * value is present. The value texts and the view model's age, height and weight are set only when
 * all five fields are non-null.
 */
package app.profile.settings

import app.core.util.data
import android.view.View
import app.challenge.model.Resource
import app.ui.model.UserPhysicalInfoUI
import core.callback.LoadCallback
import ru.melrano.green_marathon.R
import ru.melrano.profile.settings.ProfilePhysicalIndicatorsSettingsFragment

class PhysicalIndicatorsObserver<T>(private val fragment: ProfilePhysicalIndicatorsSettingsFragment) : LoadCallback<T> {
    override fun onChanged(it: T) {
        when (val resource = it as Resource<*>) {
            is Resource.Error -> {
                // no-op
            }
            else -> {
                (resource.data as UserPhysicalInfoUI?)?.let { data ->
                    when (data.sex) {
                        // Code 1 checks the male chip and 2 the female chip. Any other code, or
                        // null, checks neither.
                        1 -> fragment.binding.chipPhysicalIndicatorsSettingsMale.isChecked = true
                        2 -> fragment.binding.chipPhysicalIndicatorsSettingsFemale.isChecked = true
                    }
                    // A title can stay visible while its value text is left unset, if another of
                    // the five fields is null.
                    fragment.binding.tvProfilePhysicalIndicatorsSettingsAgeTitle.visibility = if (data.age == null) View.GONE else View.VISIBLE
                    fragment.binding.tvProfilePhysicalIndicatorsSettingsWeightTitle.visibility = if (data.weight == null) View.GONE else View.VISIBLE
                    fragment.binding.tvProfilePhysicalIndicatorsSettingsHeightTitle.visibility = if (data.height == null) View.GONE else View.VISIBLE
                    data.run {
                        // For example, with age 30, height 180 and weight 75 but a null wayOfLife,
                        // nothing here runs. The view model then keeps its earlier values.
                        if (age != null && height != null && sex != null && wayOfLife != null && weight != null) {
                            fragment.binding.tvProfilePhysicalIndicatorsSettingsAge.text = fragment.getString(R.string.user_physical_indicators_age_indicator, age)
                            fragment.binding.tvProfilePhysicalIndicatorsSettingsWeight.text = fragment.getString(R.string.user_physical_indicators_weight_indicator, weight)
                            fragment.binding.tvProfilePhysicalIndicatorsSettingsHeight.text = fragment.getString(R.string.user_physical_indicators_height_indicator, height)

                            fragment.viewModel.age = age
                            fragment.viewModel.height = height
                            fragment.viewModel.weight = weight
                        }
                    }
                    // Codes 1 to 3 map to sedentary, average active and active. Other values leave
                    // every chip unchanged.
                    when (data.wayOfLife) {
                        1 -> fragment.binding.chipPhysicalIndicatorsSettingsSedentary.isChecked = true
                        2 -> fragment.binding.chipPhysicalIndicatorsSettingsAverageActive.isChecked = true
                        3 -> fragment.binding.chipPhysicalIndicatorsSettingsActive.isChecked = true
                    }
                }
            }
        }
    }
}
