/*
 * Fetches details for the id with the given map into postDetails.
 */
package app.viewmodel

suspend fun DetailsViewModel.postDetailsTask(id: String, map: HashMap<String, Any>) {
     postDetails .value = repository.postDetails(id, map)
}
