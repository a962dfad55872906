package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.VerifyUserFetch

class VerifyUserLoader(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val otp: String
) {
    /**
     * Observers of verifyResult receive null right after each result, so they must ignore null.
     */
    suspend fun load() {
        viewModel.verifyResult.value = safeApiCall {
            VerifyUserFetch(viewModel.repository, email, otp).fetch() }
        // reset right after delivery so the result is handled only once
        viewModel.verifyResult.value = null
    }

}
