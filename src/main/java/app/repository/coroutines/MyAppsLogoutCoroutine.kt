/*
 * Invoking an instance suspends on the logout call, sending only the repository's common params.
 */
package app.repository.coroutines

class MyAppsLogoutCoroutine(
    private val repository: MyAppsRepository
) {
    suspend operator fun invoke() = repository.apiService.logout(
        MyAppsRepository.commonParams(repository)
    )
}
