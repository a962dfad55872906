/*
 * Invoking an instance suspends on the profile API's getAllCountries call for the path, with
 * params built without a token.
 */
package app.repository.coroutines

class ProfileGetAllCountriesCoroutine(
    private val repository: ProfileRepository,
    private val path: String
) {
    suspend operator fun invoke() = repository.apiService.getAllCountries(
        path,
        BaseRepository.buildParams(repository, null, 3)
    )
}
