/*
 * Fetches custom checkout fields with the token and publishes the result to checkoutFields.
 */
package app.viewmodel

suspend fun FieldEditorViewModel.customFieldsTask(token: String) {
    checkoutFields.value = repository.getCustomFields(token)
}
