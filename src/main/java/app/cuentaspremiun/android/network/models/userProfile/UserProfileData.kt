/*
 * A user profile with separate billing and shipping Address values. Both addresses use the same
 * type, so each can carry an email and a phone.
 */
package app.cuentaspremiun.android.network.models.userProfile

data class UserProfileData(
    val id: Int? = null, val email: String? = null, val first_name: String? = null, val last_name: String? = null,
    val billing: Address? = null, val shipping: Address? = null
)

data class Address(
    val first_name: String? = null, val last_name: String? = null, val address_1: String? = null, val city: String? = null,
    val postcode: String? = null, val country: String? = null, val email: String? = null, val phone: String? = null
)
