/*
 * Results carry the drawable and the request; ErrorResult adds the throwable.
 */
package app.imagerequest

import android.graphics.drawable.Drawable

sealed class RequestResult {
    abstract val drawable: Drawable?
    abstract val request: LoadRequest
}

data class ErrorResult(override val drawable: Drawable?, override val request: LoadRequest, val throwable: Throwable) : RequestResult()

/**
 * Another name for coil's NullRequestDataException.
 */
typealias MissingDataException = coil.request.NullRequestDataException
