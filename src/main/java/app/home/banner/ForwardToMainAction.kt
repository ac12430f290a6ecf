/*
 * A no-argument callback that asks the fragment's view model to refresh the banners.
 */
package app.home.banner

import ru.melrano.home.main.view.MainFragment

class ForwardToMainAction(private val fragmentHolder: MainFragment.RateAppObserver) :
    () -> Unit {

    override fun invoke() {
        fragmentHolder.fragment.viewModel.refreshBanners()
    }
}
