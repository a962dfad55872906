package app.disposable

import kotlinx.coroutines.Deferred

class RequestDisposable(val job: Deferred<*>)
