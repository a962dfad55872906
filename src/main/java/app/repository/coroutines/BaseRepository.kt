package app.repository.coroutines

import app.network.ApiService

/** Holds the ApiService and builds request headers. */
abstract class BaseRepository(val apiService: ApiService) {
    /**
     * With no token, or an empty one, no headers are sent at all.
     */
    fun buildHeaders(token: String? = null) = buildParams(this, token, 2)

    companion object {
        /** Mode 2 sends the token as a Bearer authorization; mode 3 (public lookups) or no token sends none. */
        fun buildParams(repository: BaseRepository, token: String?, mode: Int): HashMap<String, String> =
            if (mode == 2 && !token.isNullOrEmpty()) hashMapOf("Authorization" to "Bearer $token") else HashMap()

        // Both values go out as request headers. The map is mutable.
        fun buildHeaders(userId: String, password: String) = hashMapOf("user_id" to userId, "password" to password)
    }
}

/** Apps of the signed-in account; [token] authorizes its calls. */
open class MyAppsRepository(apiService: ApiService, val token: String? = null) : BaseRepository(apiService) {
    /**
     * Builds the coroutine object and invokes it once.
     */
    suspend fun getPaginatedApps(queryMap: HashMap<String, Any>) = MyAppsFetchAppsCoroutine(this, queryMap)()

    companion object {
        // Equivalent to calling buildHeaders(token) on the repository itself.
        fun commonParams(repository: MyAppsRepository) = BaseRepository.buildParams(repository, repository.token, 2)
    }
}

/**
 * Adds nothing to MyAppsRepository.
 */
class AllAppsRepository(apiService: ApiService, token: String? = null) : MyAppsRepository(apiService, token)
