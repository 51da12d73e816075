/*
 * Adds a fixed set of app and device headers to every outgoing OkHttp request, then passes the
 * rebuilt request down the chain. The values come from constants, from BuildManager's device
 * fields and, when a token exists, from the current user held by UserManager. Requests sent before
 * login therefore go out without the token header.
 */
package com.bellalia.gam.data.remote.interceptor

import com.bellalia.gam.manager.BuildManager
import com.bellalia.gam.manager.UserManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().apply {
            header(HEADER_APPLICATION_ID, "com.bellalia.gam")
            header(HEADER_VERSION_CODE, "8")
            header(HEADER_VERSION_NAME, "0.0.8")
            header(HEADER_PLATFORM, PLATFORM)
            header(HEADER_FLAVOR, "adyen")
            header(HEADER_GOOGLE_AD_ID, BuildManager.googleAdId)
            header(HEADER_ANDROID_ID, BuildManager.androidId)
            header(HEADER_MANUFACTURER, BuildManager.manufacturer)
            header(HEADER_BRAND, BuildManager.brand)
            header(HEADER_OS_VERSION, BuildManager.osVersion)
            // The token header is only sent when a user with a token is known
            val token = UserManager.user?.token.orEmpty()
            // orEmpty turns a missing user or a null token into a blank value, so this one
            // isNotBlank check skips the header in both cases and also for a whitespace-only
            // token.
            if (token.isNotBlank()) {
                header(HEADER_TOKEN, token)
            }
        }

        val newRequest = requestBuilder.build()
        // The rebuilt request, not the original, is passed on, so later interceptors and the
        // network see the added headers.
        return chain.proceed(newRequest)
    }

    companion object {

        private const val HEADER_APPLICATION_ID = "application-id"
        private const val HEADER_VERSION_CODE = "version-code"
        private const val HEADER_VERSION_NAME = "version-name"
        private const val HEADER_PLATFORM = "platform"
        private const val HEADER_FLAVOR = "flavor"
        private const val HEADER_GOOGLE_AD_ID = "google-ad-id"
        private const val HEADER_ANDROID_ID = "android-id"
        private const val HEADER_MANUFACTURER = "manufacturer"
        private const val HEADER_BRAND = "brand"
        private const val HEADER_OS_VERSION = "os-version"
        private const val HEADER_TOKEN = "token"

        private const val PLATFORM = "android"
    }
}
