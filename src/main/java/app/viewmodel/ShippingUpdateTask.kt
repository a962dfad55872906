/*
 * Updates the shipping address by id and stores the returned profile in userProfile.
 */
package app.viewmodel

suspend fun ShippingViewModel.shippingUpdateTask(token: String, addressId: String, map: HashMap<String, Any>) {
    userProfile.value = repository.updateShipping(token, addressId, map)
}
