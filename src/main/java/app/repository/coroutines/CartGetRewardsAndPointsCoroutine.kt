/*
 * Invoking an instance suspends on getRewardsAndPoints for the given path, passing params built
 * without a token.
 */
package app.repository.coroutines

class CartGetRewardsAndPointsCoroutine(
    private val repository: CartRepository,
    private val path: String
) {
    suspend operator fun invoke() = repository.apiService.getRewardsAndPoints(
        path,
        BaseRepository.buildParams(repository, null, 3)
    )
}
