/*
 * Sends debug-level messages to the Android log under the caller's tag.
 */
package app.logging

import android.util.Log

object DebugLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
