/*
 * Each overload lets a repository call object be passed straight to app.repository.safeApiCall by
 * wrapping it in a lambda that invokes it. Each one returns whatever that helper returns; the
 * paging code matches such results as Resource.Success or Resource.Error.
 */
package network

import app.repository.coroutines.*

suspend fun safeApiCall(call: CategoryGetAllBlogCategoriesCoroutine) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: CartGetAllCountriesCoroutine) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: CartGetRewardsAndPointsCoroutine) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: ProfileDeleteUserCoroutine) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: MyAppsLogoutCoroutine) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: MenuSecondaryFetch) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: ProfileGetAllCountriesCoroutine) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: ProfileEditUserProfileCoroutine) = app.repository.safeApiCall { call() }
suspend fun safeApiCall(call: ProfileGetUserProfileCoroutine) = app.repository.safeApiCall { call() }
