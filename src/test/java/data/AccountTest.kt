/*
 * Exercises the account flows against the StoreServer started by StoreTest. The flows covered are
 * listing apps and signing out, reading and editing the profile, changing the password, and
 * loading countries before deleting the user. The last test covers signing in, registering,
 * verifying, resetting a password and using the additional-field repository. Each test builds a
 * view model or call object on the shared api client and runs it with runBlocking, or waits for
 * its LiveData with await. Results are unwrapped with ok, so a Resource.Error fails the test at
 * the cast. Tokens come from StoreTest.token and are passed on by hand.
 */
package data

import app.cuentaspremiun.android.network.models.login.VerifyUserData
import app.cuentaspremiun.android.network.models.userProfile.UserProfileData
import app.cuentaspremiun.android.repository.AdditionalFieldRepository
import app.cuentaspremiun.android.repository.ForgotPasswordRepository
import app.repository.coroutines.*
import app.viewmodel.*
import kotlinx.coroutines.runBlocking
import listeners.AllAppsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Resource
import tortavo.AllAppsPagingSource

class AccountTest : StoreTest() {
    @Test fun myAppsListThenLogoutRevokesToken() {
        // token() signs in the default user first, so the repository is built holding a valid
        // token.
        val vm = MyAppsViewModel(AllAppsRepository(api, token()))
        var apiErrors = 0
        vm.listener = object : AllAppsListener { override fun onApiError() { apiErrors++ } }
        // items collects the pager until its first non-empty snapshot; the checks read the first
        // and third entries, so at least three apps must come back.
        val apps = items(vm.listProvider)
        assertEquals(listOf("Demo Shop", "WooCommerce App"), listOf(apps[0].name, apps[0].technology))
        assertEquals("Web to App", apps[2].technology)
        runBlocking { LogoutJob(vm) }
        assertTrue(vm.logoutResult.value is Resource.Success)
        // After LogoutJob, a fresh paging source over the same repository must fail and call
        // onApiError exactly once, so the old token no longer lists apps.
        assertTrue(load(AllAppsPagingSource(vm.repository, "", vm.listener)) is androidx.paging.PagingSource.LoadResult.Error)
        assertEquals(1, apiErrors)
    }

    @Test fun profileReadEditPasswordCountriesAndDelete() {
        val token = token()
        val vm = ProfileViewModel(ProfileRepository(api))
        val profiles = ArrayList<Resource<UserProfileData>?>()
        // observeForever records every emission, so the first profile can still be read after
        // later jobs change userProfile.
        vm.userProfile.observeForever { profiles += it }
        runBlocking { UserProfileJob(vm, url("profile"), token) }
        assertEquals("Ana", ok(profiles[0]).first_name)
        vm.editProfile(url("profile"), token, hashMapOf("first_name" to "Anna"))
        assertEquals("Anna", ok(await(vm.updatedProfile)).first_name)
        // A wrong old password must come back as an Error with code 400.
        vm.changePassword(url("change-password"), token, hashMapOf("old_password" to "wrong", "new_password" to "new1"))
        assertEquals(400, (await(vm.passwordChange) as Resource.Error).errorCode)
        // await returns as soon as the LiveData is non-null, so without this reset the next check
        // would read the earlier 400 error.
        vm.passwordChange.value = null
        vm.changePassword(url("change-password"), token, hashMapOf("old_password" to "secret1", "new_password" to "new1"))
        assertEquals("success", ok(await(vm.passwordChange)).status)
        // Both jobs share one runBlocking; the delete passes new1, so it depends on the password
        // change above having succeeded.
        runBlocking { ProfileCountryDataJob(vm, url("countries")); DeleteUserJob(vm, url("delete-user"), "1", "new1") }
        assertEquals(3, ok(vm.countries.value)[0].states!!.size)
        assertEquals("ana@example.com", ok(vm.deleteResult.value).email)
    }

    @Test fun signInRegisterVerifyForgotAndAdditionalFields() {
        val vm = LoginViewModel(LoginRepository(api))
        // performLogin sets loginResult asynchronously, so await idles the main looper until it is
        // filled.
        vm.performLogin("ana@example.com", hashMapOf("password" to "secret1"))
        val token = ok(await(vm.loginResult)).token!!
        assertEquals("ana|$token", runBlocking { LoginUserAuthCookiesCall(vm.repository, url("auth-cookies"), token)() }.cookie)
        runBlocking { RegisterUserLoader(vm, "Cy Lee", "pw1", "cy@example.com").load() }
        assertEquals("Cy Lee", ok(vm.registerResult.value).name)
        val verified = ArrayList<Resource<VerifyUserData>?>()
        vm.verifyResult.observeForever { verified += it }
        runBlocking { VerifyUserLoader(vm, "ben@example.com", "4321").load() }
        assertEquals("success", ok(verified[0]).status)
        val forgot = runBlocking { ForgotPasswordCall(ForgotPasswordRepository(api), url("forgot-password"), "ana@example.com")() }
        assertEquals("success", forgot["status"].asString)

        // The additional-field calls need no view model: each call object is invoked directly and
        // returns the parsed body, and the token from registration authorises the edit and the
        // cookie request.
        val extra = AdditionalFieldRepository(api)
        val body = hashMapOf<String, Any?>("email" to "dee@example.com", "password" to "pw2", "name" to "Dee Park")
        val dee = runBlocking { AdditionalFieldRegisterUserCall(extra, url("register"), body)() }.token!!
        val edited = runBlocking { AdditionalFieldEditProfileCall(extra, url("profile"), dee, hashMapOf("last_name" to "Lu"))() }
        assertEquals("Lu", edited.last_name)
        assertEquals("store_logged_in", runBlocking { AdditionalFieldUserAuthCookiesCall(extra, url("auth-cookies"), dee)() }.cookie_name)
    }
}
