package app.viewmodel

import resource.Resource

/**
 * Must run on the main thread; sets rewards, and discounts from the same answer.
 */
suspend fun RewardsViewModel.rewardsTask(url: String) {
    val result = repository.rewardsAndPoints(url)
    rewards.value = result
    // A null discounts list becomes empty, so Success always carries a list.
    discounts.value = if (result is Resource.Success) Resource.Success(result.value.discounts.orEmpty()) else result as Resource.Error
}
