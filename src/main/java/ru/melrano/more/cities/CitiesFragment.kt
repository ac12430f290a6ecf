/*
 * Offers a list of five city entries. The first opens a web address in an outside app through
 * ACTION_VIEW. The other four open the offline registration screen and pass a city number in the
 * "city_id" argument. The toolbar back button calls the activity's onBackPressed. All clicks come
 * through the one onClick and are matched by view instance.
 */
package ru.melrano.more.cities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.ui.base.BaseFragment
import app.ui.binding3.InfoCardBinding
import app.ui.dialog.ToolbarBinding
import ru.melrano.green_marathon.R

class CitiesFragment : BaseFragment<InfoCardBinding>(), View.OnClickListener {

    private var binding2: ToolbarBinding? = null

    override fun createBinding() {
        binding = InfoCardBinding.inflate(layoutInflater)
        binding2 = ToolbarBinding.bind(binding.root)
    }

    override fun observeData() {

    }

    override fun setupListeners() {
        // If binding2 is null here, the back button gets no listener.
        binding2?.backButton?.setOnClickListener(this)
        binding.apply {
            fifthText.setOnClickListener(this@CitiesFragment)
            firstText.setOnClickListener(this@CitiesFragment)
            secondText.setOnClickListener(this@CitiesFragment)
            fourthText.setOnClickListener(this@CitiesFragment)
            thirdText.setOnClickListener(this@CitiesFragment)
        }
    }

    override fun setupViews() {
        binding2?.titleView?.text = findNavController().currentDestination?.label
    }

    override fun onClick(view: View?) {
        when (view) {
            binding2?.backButton -> {
                activity?.onBackPressed()
            }
            // The city numbers do not follow the text order: fifthText passes 4, secondText 3,
            // fourthText 2 and thirdText 1.
            binding.fifthText -> {
                navigateToOfflineRegistration(4)
            }
            binding.firstText -> {
                // If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException.
                startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://reg.race-signup.example/"))
                )
            }
            binding.secondText -> {
                navigateToOfflineRegistration(3)
            }
            binding.fourthText -> {
                navigateToOfflineRegistration(2)
            }
            binding.thirdText -> {
                navigateToOfflineRegistration(1)
            }
        }
    }

    /**
     * The "city_id" key must match the one OfflineRegistrationFragment reads with
     * getInt("city_id", -1).
     */
    fun navigateToOfflineRegistration(cityId: Int) {
        findNavController().navigateSafelyWithDefaults(
            R.id.action_citiesFragment_to_offlineRegistration,
            Bundle().apply { putInt("city_id", cityId) }
        )
    }
}
