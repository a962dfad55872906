/*
 * Supplies a paged app list, cached in viewModelScope so it survives configuration changes, and a
 * LiveData holding the logout result.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.cuentaspremiun.android.network.models.adminLogout.EmptyClass
import app.repository.coroutines.AllAppsRepository
import listener.AllAppsListener
import tortavo.AllAppsPagingSource
import resource.Resource

class MyAppsViewModel(val repository: AllAppsRepository) : ViewModel() {
    var searchText: String = ""
    val logoutResult: MutableLiveData<Resource<EmptyClass?>> =
        MutableLiveData<Resource<EmptyClass?>>()
    lateinit var listener: AllAppsListener
    /**
     * The factory reads listener and searchText whenever it builds a paging source, so listener
     * must be set before collection and a new searchText applies only to later sources.
     */
    val listProvider = Pager(config = PagingConfig(pageSize = 10, maxSize = 200)) {
        AllAppsPagingSource(repository, searchText, listener)
    }.flow.cachedIn(viewModelScope)
}
