// Stand-in for the shrunk EmptyCoroutineContext holder (qf.g_2)
package qf

object g_2 { val k: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext }
