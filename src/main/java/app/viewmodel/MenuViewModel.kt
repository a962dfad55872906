/*
 * Holds the menu repository plus separate LiveData for the main and secondary custom menus,
 * letting each load publish independently.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cuentaspremiun.android.network.models.customMenu.CustomMenu
import app.repository.coroutines.MenuRepository
import resource.Resource

class MenuViewModel(val menuRepository: MenuRepository) : ViewModel() {
    val menuData = MutableLiveData<Resource<CustomMenu>>()
    val secondaryMenuData = MutableLiveData<Resource<CustomMenu>>()

}
