/*
 * Loads challenges page by page, keyed by the updatedAt of the last item fetched. Each load runs
 * the interactor call on the IO dispatcher in the given scope and passes the results to the
 * callback on the main thread. A null data field becomes an empty page. If the scope is cancelled
 * first, the callback is never called.
 */
package app.qualedex.paging

import androidx.paging.PageKeyedDataSource
import app.challenge.usecase.RewardRepositoryDelegate
import app.achievement.getChallenges
import app.common.mapToAchievementUI
import app.ui.model.QualeDexUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChallengeKeyedDataSource(
    private val scope: CoroutineScope,
    private val interactor: RewardRepositoryDelegate
) : PageKeyedDataSource<Long, QualeDexUI>() {

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, QualeDexUI>
    ) {
        scope.launch(Dispatchers.IO) {
            // A null key fetches the first page. The previous key is null, so nothing is ever
            // loaded before this page and loadBefore is not triggered.
            val challenges = interactor.getChallenges(null).data.orEmpty()
            withContext(Dispatchers.Main) {
                callback.onResult(challenges.mapToAchievementUI(), null, challenges.lastOrNull()?.updatedAt)
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, QualeDexUI>
    ) {
        scope.launch(Dispatchers.IO) {
            val challenges = interactor.getChallenges(params.key).data.orEmpty()
            withContext(Dispatchers.Main) {
                // Uses the same key scheme as loadAfter and reports this page's last updatedAt as
                // the adjacent key.
                callback.onResult(challenges.mapToAchievementUI(), challenges.lastOrNull()?.updatedAt)
            }
        }
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, QualeDexUI>) {
        scope.launch(Dispatchers.IO) {
            val challenges = interactor.getChallenges(params.key).data.orEmpty()
            withContext(Dispatchers.Main) {
                // The next key comes from the last item of this page. An empty page yields null,
                // which ends appending.
                callback.onResult(challenges.mapToAchievementUI(), challenges.lastOrNull()?.updatedAt)
            }
        }
    }
}
