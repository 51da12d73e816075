/*
 * Bridges the app and OpenVPNService. init registers one receiver for the service's broadcasts,
 * start sends the config by intent, and the receiver republishes status and byte diffs as
 * LiveData. init must run first, or no update reaches the LiveData. No Handler is given, so the
 * callbacks run on the main thread, which the direct value writes need.
 */
package com.bellalia.gam.manager

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.custom.VPNBroadcastReceiver
import de.blinkt.openvpn.custom.VPNHelper
import java.util.Locale
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow

/**
 * Starts OpenVPNService with a server's config and turns the service's broadcasts into LiveData
 * for the home screen.
 */
object VPNManager {

    val statusLiveData = MutableLiveData<ConnectionStatus>()

    /**
     * Download speed as "<number> <unit>", e.g. "1.2 kB/s".
     */
    val diffInBytesLiveData = MutableLiveData<String>()

    /**
     * Upload speed, in the same form.
     */
    val diffOutBytesLiveData = MutableLiveData<String>()

    /**
     * Only translates: status passes through unchanged, and the diffs go through speedText.
     */
    private val receiver = object : VPNBroadcastReceiver() {
        override fun notifyStatus(status: ConnectionStatus) {
            statusLiveData.value = status
        }

        // The service reports once a second, so each diff is a per-second speed.
        override fun notifyBytes(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
            diffInBytesLiveData.value = speedText(diffIn)
            diffOutBytesLiveData.value = speedText(diffOut)
        }
    }

    fun init(application: Application) {
        VPNHelper.createNotification(application)
        // VPNHelper sends with ACCESS_NETWORK_STATE; the receiver is registered under the same
        // permission.
        val permission = Manifest.permission.ACCESS_NETWORK_STATE
        // The flag argument exists only from API 33; older versions take the four-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, receiver.createFilter(), permission, null, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(receiver, receiver.createFilter(), permission, null)
        }
    }

    /**
     * Hands the decoded config and the name, e.g. "(US)United States", to the service. The
     * outcome arrives as levels on statusLiveData.
     */
    fun start(context: Context, config: String, name: String) {
        val intent = Intent(context, OpenVPNService::class.java)
            .putExtra(OpenVPNService.EXTRA_CONFIG, config)
            .putExtra(OpenVPNService.EXTRA_NAME, name)
        // startService only hands the intent over; success or failure arrives later through
        // notifyStatus.
        context.startService(intent)
    }

    /**
     * e.g. 512 gives "512 B/s" and 1234 gives "1.2 kB/s".
     */
    private fun speedText(bytesPerSecond: Long): String {
        if (bytesPerSecond < 1000) return "$bytesPerSecond B/s"
        // exp is the power of 1000 that fits. For example, 2,500,000 gives 2.13, so exp is 2,
        // giving 2.5 and M. 10^16 gives 5, which is capped to 4 so the index stays inside kMGT,
        // giving 10000.0 TB/s.
        val exp = min((ln(bytesPerSecond.toDouble()) / ln(1000.0)).toInt(), 4)
        // Locale.US keeps a dot as the decimal mark on every device.
        return String.format(Locale.US, "%.1f %sB/s", bytesPerSecond / 1000.0.pow(exp), "kMGT"[exp - 1])
    }
}
