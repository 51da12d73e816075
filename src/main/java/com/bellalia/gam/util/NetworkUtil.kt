/*
 * Checks connectivity through the application context, so it needs no activity; a missing active
 * network reads as unavailable.
 */
package com.bellalia.gam.util

import android.content.Context
import android.net.ConnectivityManager
import com.bellalia.gam.MainApplication

object NetworkUtil {

    /**
     * True when there is a default network and it is connected, the same test HomeFragment makes.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = MainApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
