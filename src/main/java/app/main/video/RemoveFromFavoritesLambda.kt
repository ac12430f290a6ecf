/*
 * Wraps the remove-from-favorites call as a suspend function of a CoroutineScope, so it can be
 * launched as a coroutine body. invoke passes the view model, training mode and video id to
 * checkVideo and ignores the scope.
 */
package app.main.video

import app.video.VideoViewModel
import app.video.checkVideo
import e.a.e.kind.TrainingMode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that removes the video from favorites (checkVideo); the continuation argument is
 * only there for the shape of a suspend lambda and is not used.
 */
class RemoveFromFavoritesLambda(
    private val viewModel: VideoViewModel,
    private val type: TrainingMode,
    private val videoId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkVideo(viewModel, type, videoId)
    }
}
