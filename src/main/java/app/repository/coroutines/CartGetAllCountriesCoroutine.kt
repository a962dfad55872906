/*
 * Invoking an instance suspends on the cart API's getAllCountries call for the path, with params
 * built without a token.
 */
package app.repository.coroutines

class CartGetAllCountriesCoroutine(
    private val repository: CartRepository,
    private val path: String
) {
    suspend operator fun invoke() = repository.apiService.getAllCountries(
        path,
        BaseRepository.buildParams(repository, null, 3)
    )
}
