/*
 * Invoking an instance suspends on getCustomPageList for the given path, passing params built
 * without a token.
 */
package app.repository.coroutines

class CategoryGetCustomPageListCoroutine(
    private val repository: CategoryRepository,
    private val path: String
) {
    suspend operator fun invoke() = repository.apiService.getCustomPageList(
        path,
        BaseRepository.buildParams(repository, null, 3)
    )
}
