package app.repository

import resource.Resource
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/** Runs a store call: Success with its result, Error with the HTTP code, a network Error, or a timeout Failure. */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> = try {
    // Any other exception, cancellation included, propagates to the caller.
    Resource.Success(apiCall())
} catch (e: SocketTimeoutException) {
    // SocketTimeoutException is an IOException, so this catch must come before the IOException
    // one.
    Resource.Failure(true, null, null, true)
} catch (e: HttpException) {
    Resource.Error(false, e.code(), e.response()?.errorBody())
} catch (e: IOException) {
    Resource.Error(true)
}
