/*
 * A no-argument callback that navigates from home to the rate-app screen through the dialog's nav
 * controller, then asks the fragment's view model to refresh banners.
 */
package app.home.banner

import androidx.navigation.fragment.findNavController
import app.rating.dialog.RateAppDialog
import ru.melrano.green_marathon.R
import ru.melrano.home.main.view.MainFragment

class NavigateRateAppAction(
    private val navHost: RateAppDialog,
    private val fragmentHolder: MainFragment.RateAppObserver
) :
    () -> Unit {

    override fun invoke() {
        navHost.findNavController()
            .navigate(R.id.action_nav_home_to_rateAppFragment)
        fragmentHolder.fragment.viewModel.refreshBanners()
    }
}
