package resource

import okhttp3.ResponseBody

/** A call's outcome: Success, or Error (Failure when it timed out). */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>() {
        val data: T get() = value
    }

    open class Error(val isNetworkError: Boolean, val errorCode: Int? = null, val errorBody: ResponseBody? = null) :
        Resource<Nothing>()

    /**
     * Failure is an Error, so a branch on Error also catches it; check Failure first to tell a
     * timeout apart.
     */
    class Failure(isNetworkError: Boolean, errorCode: Int?, errorBody: ResponseBody?, val isTimeout: Boolean) :
        Error(isNetworkError, errorCode, errorBody)
}
