/*
 * Invoking an instance fetches the user profile for the path, using params built from the caller's
 * token.
 */
package app.repository.coroutines

class ProfileGetUserProfileCoroutine(
    private val repository: ProfileRepository,
    private val path: String,
    private val token: String
) {
    suspend operator fun invoke() = repository.apiService.getUserProfile(
        path,
        BaseRepository.buildParams(repository, token, 2)
    )
}
