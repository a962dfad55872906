/*
 * Invoking an instance requests paginated pages for the path, passing params built without a token
 * and then the caller's own params map.
 */
package app.repository.coroutines

class PageListGetPaginatedPagesCoroutine(
    private val repository: PageListRepository,
    private val path: String,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke() = repository.apiService.getPaginatedPages(
        path,
        BaseRepository.buildParams(repository, null, 3),
        params
    )
}
