/*
 * Base class for the data tests. It starts a StoreServer before each test, shuts it down after,
 * and builds the api client from Injector once per test instance. Helpers sign in, unwrap Success
 * values, wait on the Robolectric main looper, and run paging sources or paged flows. await idles
 * the main looper between checks, so LiveData updates and Main-dispatched collection progress
 * while the test thread waits.
 */
package data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import app.core.Injector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource
import store.StoreServer

/** Starts the store stand-in per test; helpers to read results. */
@RunWith(RobolectricTestRunner::class)
abstract class StoreTest {
    lateinit var store: StoreServer
    val api by lazy { Injector.create() }

    @Before fun startStore() { store = StoreServer.start() }
    @After fun stopStore() = store.shutdown()

    fun url(path: String) = store.url(path)

    /**
     * The defaults sign in the default user; !! fails the test if the login response has no token.
     */
    fun token(email: String = "ana@example.com", password: String = "secret1") =
        runBlocking { api.login(url("login"), emptyMap(), mapOf("email" to email, "password" to password)).token!! }

    /**
     * A null or Error value makes the cast throw, failing the test.
     */
    fun <T> ok(r: Resource<T>?): T = (r as Resource.Success).value

    /** Runs the main looper until [get] gives a value. */
    fun <T> await(get: () -> T?): T {
        // At most 1000 rounds of idling and 5 ms sleeps, about five seconds, before failing with
        // "no value".
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(5)
        }
        error("no value")
    }

    fun <T> await(live: LiveData<T>): T = await { live.value }

    fun <K : Any, V : Any> load(source: PagingSource<K, V>) =
        runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) }

    fun <K : Any, V : Any> page(source: PagingSource<K, V>) = (load(source) as PagingSource.LoadResult.Page).data

    /** The items a view model's pager presents first. */
    fun <T : Any> items(flow: Flow<PagingData<T>>): List<T> {
        // Events are ignored; only the presenter's snapshot is read.
        val presenter = object : PagingDataPresenter<T>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        // collectLatest hands each new PagingData to the presenter; collecting on Main lets the
        // looper idling in await drive it.
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { presenter.collectFrom(it) } }
        try {
            return await { presenter.snapshot().items.takeIf { it.isNotEmpty() } }
        } finally {
            // Cancelling stops the collection once the first items are read, or after await fails.
            job.cancel()
        }
    }
}
