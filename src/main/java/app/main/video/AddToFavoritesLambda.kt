/*
 * Wraps the add-to-favorites call as a suspend function of a CoroutineScope, so it can be launched
 * as a coroutine body. invoke builds a FavoriteStateLambda from the view model, training mode and
 * video id and calls it once.
 */
package app.main.video

import app.video.FavoriteStateLambda
import app.video.VideoViewModel
import e.a.e.kind.TrainingMode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that adds the video to favorites (FavoriteStateLambda); the continuation
 * argument is only there for the shape of a suspend lambda and is not used.
 */
class AddToFavoritesLambda(
    private val viewModel: VideoViewModel,
    private val type: TrainingMode,
    private val videoId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FavoriteStateLambda(viewModel, type, videoId)()
    }
}
