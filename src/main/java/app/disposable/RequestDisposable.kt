/*
 * Wraps one request's Deferred in a reassignable job field.
 */
package app.disposable

import kotlinx.coroutines.Deferred

class RequestDisposable(var job: Deferred<*>)
