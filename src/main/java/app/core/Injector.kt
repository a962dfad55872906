package app.core

import app.network.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the store's ApiService; the store address is the system property "store.url". */
object Injector {
    /**
     * Each call builds a new Retrofit. The base URL must end with "/", or build() throws.
     */
    fun create(apiClient: OkHttpClient = OkHttpClient()): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("store.url", "http://localhost/"))
        .client(apiClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
