/*
 * Fetches rewards and points for path into rewardsData; callers must run it on the main thread.
 */
package app.viewmodel

import app.repository.coroutines.CartGetRewardsAndPointsCoroutine
import network.safeApiCall

suspend fun CartRewardsJob(
    viewModel: CartViewModel,
    path: String
) {
    viewModel.rewardsData.value = safeApiCall(
        CartGetRewardsAndPointsCoroutine(viewModel.cartRepository, path)
    )
}
