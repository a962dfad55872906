/*
 * Drives a paged product list: mutable sort, filter and stock settings feed a Pager whose paging
 * source is rebuilt from them, while LiveData fields carry other results to the screen.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.core.Resource
import app.cuentaspremiun.android.network.models.defaultData.DefaultData
import app.cuentaspremiun.android.network.models.filterSort.FilterResponse
import app.listener.FilterListener
import app.repository.coroutines.ProductListRepository
import tortavo.ProductListPagingSource
import okhttp3.ResponseBody

class ProductListViewModel(
    val repository: ProductListRepository
) : ViewModel() {

    /**
     * Must be assigned before the paged flow is collected, since the paging source factory reads
     * it.
     */
    lateinit var listener : FilterListener
    var defaultData : DefaultData?=null
    var inStockOnly: Boolean = false
    var searchQuery = ""
    var sortKey = ""

    var filterParams = hashMapOf<String, Any>()

    /**
     * The factory reads the current vars each time a new paging source is created, for example
     * after invalidation, so changes apply only to the next source; defaultData must be non-null
     * by then or it throws.
     */
    val filterFlow = Pager(
        config = PagingConfig(pageSize = 15),
        pagingSourceFactory = { ProductListPagingSource(repository, sortKey, filterParams, defaultData!!, listener, inStockOnly) }
    ).flow.cachedIn(viewModelScope)



    val filterListResult = MutableLiveData<Resource<List<FilterResponse>>>()
    val responseBodyResult = MutableLiveData<Resource<ResponseBody>>()

    val pagingEvents = MutableLiveData<Pair<Resource<FilterResponse>?, Boolean>>()
    val getProductsCalled = MutableLiveData<Boolean>()

}
