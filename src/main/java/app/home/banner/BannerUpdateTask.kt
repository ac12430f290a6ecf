/*
 * Applies freshly loaded marathon info to the fragment: it fills the info-graphic adapter and page
 * indicator, replaces the auto-scroll timer, and wires the listeners that stop it. A
 * java.util.Timer fires on its own thread, so each tick is handed to PostingTimerTask together
 * with a main-looper Handler and the AutoScrollTask that moves the pager.
 */
package app.home.banner

import android.os.Handler
import android.os.Looper
import app.ui.model.MarathonInfoUI
import java.util.Timer
import kotlin.jvm.internal.Ref
import ru.melrano.home.main.view.MainFragment

class BannerUpdateTask(
    private val bannerData: MarathonInfoUI,
    private val bannerHolder: MainFragment.MarathonInfoObserver
) : Runnable {

    override fun run() {
        val fragment = bannerHolder.fragment
        with(fragment) {
            val infoGraphicAdapterUpdated = this.infoGraphicAdapter.apply {
                this.items = bannerData.info.toMutableList()
                // The whole item list is swapped, so every page is redrawn.
                notifyDataSetChanged()
            }
            // The indicator count matches the info list, which holds zero to four tiles.
            _binding?.pageIndicator?.setCount(bannerData.info.size)
            val pageIndicatorUpdater = Handler(Looper.getMainLooper())
            val scrollBanner = AutoScrollTask(
                fragment = fragment,
                animationDuration = 1000
            )
            val infoGraphicPageInitialDelay = 2000
            val infoGraphicPageScrollInterval = 3000
            val scrollTimer = Timer()
            fragment.pageTimer?.cancel() // clean old timer first
            fragment.pageTimer = scrollTimer.apply {
                // The first scroll comes 2000 ms after scheduling, then one every 3000 ms.
                schedule(
                    PostingTimerTask(
                        pageIndicatorUpdater,
                        scrollBanner
                    ),
                    infoGraphicPageInitialDelay.toLong(),
                    infoGraphicPageScrollInterval.toLong()
                )
            }
                .also {

                    // Shared with the listener below, which keeps the previous scroll state in it;
                    // it stays null until the first state change.
                    val lastScrollState = Ref.ObjectRef<Int?>()
                    lastScrollState.element = null

                    // Tapping a tile's details cancels the page timer, so auto-scrolling stops.
                    infoGraphicAdapterUpdated.onDetailsClickListener =
                        CancelSlideTimerAction(fragment)
                    binding?.apply {
                        pager?.also { viewPager ->
                            viewPager.registerOnPageChangeCallback(
                                BannerPageChangeListener(fragment, lastScrollState)
                            )
                        }
                    }
                }
        }
    }
}
