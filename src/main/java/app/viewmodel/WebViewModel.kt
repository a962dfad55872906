/*
 * Pairs a custom-API repository with one result LiveData; WebViewCustomApiLoader performs the
 * request and writes customApiResult.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource
import app.cuentaspremiun.android.network.models.customApi.webview.CustomApiWebview
import app.repository.coroutines.CustomApiRepository

class WebViewModel(
    val repository: CustomApiRepository
) : ViewModel() {

    val customApiResult = MutableLiveData<Resource<CustomApiWebview>>()

}
