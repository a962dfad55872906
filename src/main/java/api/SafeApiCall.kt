/*
 * Forwards a suspending call to app.repository.safeApiCall and returns its result.
 */
package api

suspend fun <T> safeApiCall(apiCall: suspend () -> T) = app.repository.safeApiCall(apiCall)
