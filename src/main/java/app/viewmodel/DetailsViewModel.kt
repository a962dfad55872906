/*
 * Holds the detail-screen state: a cached paged flow of reviews and LiveData holders for page,
 * post and post-item results. The page and post holders are filled by pageDetailsTask and
 * postDetailsTask.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponse
import app.cuentaspremiun.android.network.models.postDetailResponse.PostDetailResponse
import app.cuentaspremiun.android.network.models.postDetailResponse.PostDetailResponseItem
import paging.ReviewsPagingSource
import app.repository.coroutines.DetailsRepository
import resource.Resource

class DetailsViewModel(val repository: DetailsRepository) : ViewModel() {
    var page = 0
    var searchQuery = ""
    var filters: HashMap<String,Any> = HashMap()
    /**
     * The pager factory reads page, searchQuery and filters each time it builds a
     * ReviewsPagingSource, so reassigning them affects only sources made later, such as after
     * invalidation. cachedIn shares the flow for the ViewModel's lifetime.
     */
    val reviewsFlow = Pager(PagingConfig(pageSize = 20)) { ReviewsPagingSource(repository,searchQuery,filters,page) }.flow.cachedIn(viewModelScope)
    val pageDetails = MutableLiveData<Resource<PageDetailResponse>>()
    val postDetails = MutableLiveData<Resource<PostDetailResponse>>()
    val postItem = MutableLiveData<Resource<PostDetailResponseItem>>()
}
