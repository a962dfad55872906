/*
 * Loads page details by id, token and extra into pageDetails.
 */
package app.viewmodel

suspend fun DetailsViewModel.pageDetailsTask(id: String, token: String, extra: String) {
    pageDetails.value = repository.pageDetails(id,token,extra)
}
