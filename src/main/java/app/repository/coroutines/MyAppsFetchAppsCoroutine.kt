/*
 * Invoking an instance suspends on fetchApps, sending the repository's common params first and the
 * caller's params map second.
 */
package app.repository.coroutines

class MyAppsFetchAppsCoroutine(
    private val repository: MyAppsRepository,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke() = repository.apiService.fetchApps(
        MyAppsRepository.commonParams(repository),
        params
    )
}
