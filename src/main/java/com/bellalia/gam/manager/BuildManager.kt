/*
 * Collects device identifiers into a process-wide singleton and exposes them as read-only
 * properties backed by state flows. Object initialization starts separate coroutines on the
 * process lifecycle scope: one for manufacturer, brand and SDK level, one for the advertising ID,
 * and one for the Android ID. Every getter returns an empty string until its coroutine publishes a
 * value, so early readers can see blanks. The advertising ID is also persisted in MMKV, so a
 * cached value can be published synchronously on later launches before the Play services lookup
 * finishes.
 */
package com.bellalia.gam.manager

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellalia.gam.MainApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object BuildManager {
    private const val TAG = "BuildManager"

    private const val MMKV_BUILD = "mmkv_build"
    private const val KEY_GOOGLE_AD_ID = "key_google_ad_id"

    private val mmkv: MMKV = MMKV.mmkvWithID(MMKV_BUILD)

    data class Device(val manufacturer: String, val brand: String, val osVersion: String) {
        companion object {
            val EMPTY = Device("", "", "")
        }
    }

    // build device information
    private val deviceState = MutableStateFlow(Device.EMPTY)
    /**
     * Each getter reads the flow's current value on every call, so it changes from "" to the real
     * value once the matching coroutine collects.
     */
    val manufacturer get() = deviceState.value.manufacturer
    val brand get() = deviceState.value.brand
    val osVersion get() = deviceState.value.osVersion

    // google ad id
    private val googleAdIdState = MutableStateFlow("")
    val googleAdId get() = googleAdIdState.value
    // android id
    private val androidIdState = MutableStateFlow("")
    val androidId get() = androidIdState.value

    /**
     * Property initializers run before this block in declaration order, so mmkv and the state
     * flows already exist when these methods run.
     */
    init {
        // build device information
        updateDeviceInfo()
        // google ad id
        updateGoogleAdId()
        // android id
        updateAndroidId()

    }

    private fun updateDeviceInfo() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            flow {
                emit(Device(Build.MANUFACTURER, Build.BRAND, Build.VERSION.SDK_INT.toString()))
            }.catch { e ->
                Log.d(TAG, "update device info error ${e.message}")
            }.collect { device ->
                deviceState.value = device
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun updateGoogleAdId() {
        // first obtain from the local and update it
        val currentGoogleAdId = getGoogleAdIdFromLocal()
        // Only a non-blank cached ID is published; otherwise the state stays "" until the remote
        // lookup succeeds.
        if (currentGoogleAdId.isNotBlank()) {
            googleAdIdState.value = currentGoogleAdId
        }

        // confirm google play service can be used
        val context = MainApplication.context
        // Without Play services the remote lookup is skipped, leaving the cached value, or "", in
        // place.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            Log.d(TAG, "google play service not available")
            return
        }
        // update from google
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            flow {
                // This call blocks, so flowOn(Dispatchers.IO) runs it off the lifecycle scope's
                // main dispatcher; a null id becomes "".
                val adId = AdvertisingIdClient.getAdvertisingIdInfo(context)
                emit(adId.id ?: "")
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    Log.d(TAG, "update google ad id error ${e.message}")
                }.collect { adId ->
                    updateGoogleAdIdToLocal(adId)
                    // The value is written to MMKV before it is published, and an empty result
                    // replaces a previously cached ID in both places.
                    googleAdIdState.value = adId
                }
        }
    }

    private fun updateGoogleAdIdToLocal(googleAdId: String) {
        mmkv.encode(KEY_GOOGLE_AD_ID, googleAdId)
    }

    private fun getGoogleAdIdFromLocal(): String {
        return mmkv.decodeString(KEY_GOOGLE_AD_ID, "") ?: ""
    }

    @SuppressLint("HardwareIds")
    private fun updateAndroidId() {
        val context = MainApplication.context
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            flow {
                // A null result from the settings lookup is mapped to "", and a thrown error is
                // only logged, leaving the state at "".
                emit(Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID) ?: "")
            }.catch { e ->
                Log.d(TAG, "update android id error ${e.message}")
            }.collect { androidId ->
                androidIdState.value = androidId
            }
        }
    }
}
