/*
 * CountryData is itself a list of countries, each with an optional list of states.
 */
package app.cuentaspremiun.android.network.models.countries

class CountryData : ArrayList<CountryDataItem>()

data class CountryDataItem(val code: String? = null, val name: String? = null, val states: List<State>? = null)

data class State(val code: String? = null, val name: String? = null)
