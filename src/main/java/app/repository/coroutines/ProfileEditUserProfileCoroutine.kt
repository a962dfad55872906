/*
 * Invoking an instance sends editUserProfile for the path, with params built from the caller's
 * token, and then passes the body map to the call.
 */
package app.repository.coroutines

class ProfileEditUserProfileCoroutine(
    private val repository: ProfileRepository,
    private val path: String,
    private val token: String,
    private val body: Map<String, Any?>
) {
    suspend operator fun invoke() = repository.apiService.editUserProfile(
        path,
        BaseRepository.buildParams(repository, token, 2),
        body
    )
}
