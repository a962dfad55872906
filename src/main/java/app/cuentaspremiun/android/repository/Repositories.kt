/*
 * Named repositories that add nothing to BaseRepository; each takes the ApiService to pass on. For
 * example, HomeActivity builds SplashRepository and HomeRepository from one Injector service.
 */
package app.cuentaspremiun.android.repository

import app.network.ApiService
import app.repository.coroutines.BaseRepository

class AdditionalFieldRepository(apiService: ApiService) : BaseRepository(apiService)
class ForgotPasswordRepository(apiService: ApiService) : BaseRepository(apiService)
class HomeRepository(apiService: ApiService) : BaseRepository(apiService)
class LoginRepository(apiService: ApiService) : BaseRepository(apiService)
class ProductDetailsRepository(apiService: ApiService) : BaseRepository(apiService)
class SplashRepository(apiService: ApiService) : BaseRepository(apiService)
