/*
 * Holds the home-screen title and banner data, loaded once on creation on the IO dispatcher and
 * published through LiveData with postValue. The marathon info becomes a MarathonInfoUI: each
 * banner model becomes an image URL plus a link chosen by which id it carries, and the start time
 * and the counts become stat tiles, dropping those that are zero or absent. refreshBanners and
 * loadBannerStatus send later requests to the interactor. The private extensions at the end supply
 * the field names the mapping reads.
 */
package app.home.banner.viewmodel

import kotlinx.coroutines.Dispatchers
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.MarathonProfile
import app.common.flatMapSuccess
import app.core.util.ItemByNameLambda
import app.ui.model.Banner
import app.ui.model.ChallengeStat
import app.ui.model.InfoGraphicItemUI
import app.ui.model.MarathonInfoUI
import app.challenge.model.MarathonBannerModel
import app.challenge.model.MarathonInfoModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import ru.melrano.green_marathon.R

class BannerViewModel(
    val interactor: MarathonProfile,
    application: Application
) :
    AndroidViewModel(application) {

    /**
     * Written only from the init coroutine and exposed read-only as title.
     */
    private val titleData = MutableLiveData<String>()
    /**
     * Posted once from init with the mapped marathon info.
     */
    val bannersData = MutableLiveData<Resource<MarathonInfoUI>>()

    val title: LiveData<String> = titleData

    /**
     * Whether the rate-app prompt is due (BannerStatusLoader); each call asks again.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadBannerStatus(): LiveData<Boolean> {
        // A new LiveData for each call, returned at once; it has no value until the loader posts
        // the status.
        val status = MutableLiveData<Any?>()
        viewModelScope.launch(Dispatchers.IO) {
            BannerStatusLoader(status, this@BannerViewModel).load()
        }
        return status as LiveData<Boolean>
    }

    /**
     * Launches the interactor refresh on IO and returns at once; this method does not observe the
     * result.
     */
    fun refreshBanners() {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.refresh()
        }
    }

    /**
     * The two loads run as separate coroutines, so the title and the banners may arrive in either
     * order.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            titleData.postValue(interactor.getTitle())
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A null container makes the lambda return null instead of a MarathonInfoUI.
            interactor.getMarathonInfo().flatMapSuccess { bannersContainer ->
                bannersContainer?.let { banners ->
                    val graphicItemByName = ItemByNameLambda(banners)
                    // startsAt is treated as seconds, hence the times 1000; toDays truncates, so a
                    // start 36 hours ahead gives 1 and one 20 hours ahead gives 0.
                    val timeToMarathon = banners.startsAt?.let {
                        TimeUnit.MILLISECONDS.toDays(
                            it * 1000 - System.currentTimeMillis()
                        ).toInt()
                    }
                    // A missing or past start time becomes 0, and 0 also drops the countdown tile
                    // below.
                    val timeToMarathonSafe =
                        if (timeToMarathon == null || timeToMarathon < 0) {
                            0
                        } else {
                            timeToMarathon
                        }
                    val bannersList = with(application) {
                        banners.banners.map { bannerApi ->
                            var bannerUrl = resources.getString(R.string.app_deep_link)
                            val imageUrl = bannerApi.picture
                            // the banner's action type decides the link
                            when {
                                bannerApi.challengeId != null -> bannerUrl += "/challenge?challenge_id=${bannerApi.challengeId}"
                                bannerApi.trainingId != null -> bannerUrl += "/training?training_id=${bannerApi.trainingId}"
                                bannerApi.recipeId != null -> bannerUrl += "/recipe?recipe_id=${bannerApi.recipeId}"
                                bannerApi.promotion != null -> bannerUrl += "/promotion"
                                // A link replaces the deep link entirely. With no field set, the
                                // bare base remains.
                                bannerApi.link != null -> bannerUrl = bannerApi.link!!
                            }
                            Banner(imageUrl, bannerUrl)

                        }
                    }
                    // listOfNotNull drops the skipped tiles, so info holds zero to four items in a
                    // fixed order: countdown, users, challenge participants, donors. Each tile's
                    // title, description and details come from graphicItemByName by key and stay
                    // null when it finds no item.
                    MarathonInfoUI(
                        banners = bannersList,
                        info =
                        listOfNotNull(
                            if (timeToMarathonSafe != 0)
                                graphicItemByName("startsAt").let { item ->
                                    InfoGraphicItemUI(
                                        timeToMarathonSafe,
                                        ChallengeStat.TIME_TO_MARATHON,
                                        title = item?.title,
                                        description = item?.description,
                                        details = item?.url
                                    )
                                }
                            else null,
                            if (banners.users != null && banners.users != 0)
                                graphicItemByName("users").let { item ->
                                    InfoGraphicItemUI(
                                        banners.users!!,
                                        ChallengeStat.USERS_COUNT,
                                        title = item?.title,
                                        description = item?.description,
                                        details = item?.url
                                    )
                                }
                            else null,

                            if (banners.challengeParticipants != null && banners.challengeParticipants != 0)
                                graphicItemByName("challengeParticipants").let { item ->
                                    InfoGraphicItemUI(
                                        banners.challengeParticipants!!,
                                        ChallengeStat.CHALLENGE_PARTICIPANTS,
                                        title = item?.title,
                                        description = item?.description,
                                        details = item?.url
                                    )
                                }
                            else null,

                            if (banners.donors != null && banners.donors != 0)
                                graphicItemByName("donors").let { item ->
                                    InfoGraphicItemUI(
                                        banners.donors!!,
                                        ChallengeStat.USERS_SBER_TOGETHER,
                                        title = item?.title,
                                        description = item?.description,
                                        details = item?.url
                                    )
                                }
                            else
                                null
                        )
                    )
                }
            }.also {
                // Posts whatever flatMapSuccess returned, once per view model.
                bannersData.postValue(it)
            }
        }
    }
}

/*
 * The names the banner mapping reads, on the marathon models.
 */
private val MarathonBannerModel.challengeId: Int? get() = challengeID
private val MarathonBannerModel.trainingId: Int? get() = trainingID
private val MarathonBannerModel.recipeId: Int? get() = recipeID
/**
 * The mapping checks only whether promotionId is set; its value never enters the link.
 */
private val MarathonBannerModel.promotion: Int? get() = promotionId
/**
 * Read last in the mapping, so an id field set on the same banner wins over it.
 */
private val MarathonBannerModel.link: String? get() = url
private val MarathonInfoModel.challengeParticipants: Int? get() = challengeUsers

/**
 * A stat tile with its back side: title, description and the details link.
 */
private fun InfoGraphicItemUI(
    value: Int,
    type: ChallengeStat,
    title: String?,
    description: String?,
    details: String?
) = app.ui.model.InfoGraphicItemUI(value, type, title, description, details)
