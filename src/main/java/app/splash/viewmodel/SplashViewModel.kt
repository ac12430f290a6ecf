/*
 * Gives the splash screen one random image out of four drawables and, after a two-second wait,
 * emits the login holder's enabled flag.
 */
package app.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.challenge.usecase.LoginHolder
import kotlinx.coroutines.delay
import ru.melrano.green_marathon.R

class SplashViewModel(splashInteractor: LoginHolder) : ViewModel() {
    val splashImages: Array<Int> = arrayOf(
        R.drawable.img_splash_1,
        R.drawable.img_splash_2,
        R.drawable.img_splash_3,
        R.drawable.img_splash_4,
    )

    val randomImage = liveData {
        emit(splashImages.random())
    }

    val splashFinished: LiveData<Boolean> = liveData {
        delay(SPLASH_DELAY_MS)
        emit(splashInteractor.login.isEnabled())
    }

    /**
     * This is declared after splashFinished but still set in time, because a liveData block only
     * runs once observed, after construction.
     */
    private val SPLASH_DELAY_MS = 2_000L
}
