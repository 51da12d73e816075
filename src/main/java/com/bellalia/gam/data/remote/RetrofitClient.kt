/*
 * Configures access to the backend through one shared OkHttp client with a header interceptor, no
 * proxy and 15-second timeouts. That client is fed to Retrofit with Gson conversion, and
 * serverService produces the typed API from it.
 */
package com.bellalia.gam.data.remote

import com.bellalia.gam.data.remote.interceptor.HeaderInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Used in milliseconds, so 15000 means 15 seconds.
 */
const val MAX_CONNECT_TIME_OUT: Long = 15000L
const val MAX_READ_TIME_OUT: Long = 15000L

class RetrofitClient {

    companion object {
        /**
         * Read once, when the companion is initialized: the system property gam.base_url points
         * the app at another backend (e.g. the stand-in server); without it the default stays.
         */
        private val baseUrl: String = System.getProperty("gam.base_url") ?: "https://api.service.example/"

        /**
         * Builds a new Retrofit on every read, and all of them share the one client below.
         */
        val retrofitInstance: Retrofit
            get() {
                return Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            }

        /**
         * NO_PROXY makes requests ignore any system proxy settings.
         */
        val client: OkHttpClient = OkHttpClient.Builder().apply {
            addInterceptor(HeaderInterceptor())
            connectionPool(ConnectionPool())
            proxy(Proxy.NO_PROXY)
            connectTimeout(MAX_CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
            readTimeout(MAX_READ_TIME_OUT, TimeUnit.MILLISECONDS)
        }.build()
    }

    /**
     * Creates a new ServerService implementation on each access.
     */
    val serverService: ServerService
        get() = retrofitInstance.create(ServerService::class.java)
}
