/*
 * Invoking an instance calls deleteUser for the path with headers built from the user id and
 * password, rather than with token-based params.
 */
package app.repository.coroutines

class ProfileDeleteUserCoroutine(
    private val repository: ProfileRepository,
    private val path: String,
    private val userId: String,
    private val password: String
) {
    suspend operator fun invoke() = repository.apiService.deleteUser(
        path,
        BaseRepository.buildHeaders(userId, password)
    )
}
