/*
 * Holds checkout field results and country data for an editor. getSelectedCountryStates looks up
 * the selected country's states from countryData and reports the name it used.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cuentaspremiun.android.network.models.checkoutFields.CheckoutFieldData
import app.cuentaspremiun.android.network.models.countries.CountryDataItem
import app.cuentaspremiun.android.network.models.countries.State
import app.repository.coroutines.FieldEditorRepository
import resource.Resource

class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel() {
    val checkoutFields = MutableLiveData<Resource<CheckoutFieldData>>()
    /**
     * Pairs the country list with the selected country name; it must be assigned before getSelectedCountryStates
     * can find any states.
     */
    lateinit var countryData: Pair<List<CountryDataItem>, String>
    val states = MutableLiveData<ArrayList<State>>()
    /**
     * Scans countryData.first for names equal to countryData.second and returns the first match's
     * states. If nothing matches, it returns null states with that name. If countryData is unset,
     * it returns null states and an empty name.
     */
    fun getSelectedCountryStates(): Pair<ArrayList<State>?, String> {
        return if (::countryData.isInitialized) {
            val countryName = countryData.second
            val matchingCountries = ArrayList<CountryDataItem>()
            countryData.first.forEach { if (it.name == countryName) matchingCountries.add(it) }
            if (matchingCountries.isNotEmpty()) Pair(matchingCountries.first().states as ArrayList<State>, countryName)
            else Pair(null, countryName)
        } else Pair(null, "")
    }
}
