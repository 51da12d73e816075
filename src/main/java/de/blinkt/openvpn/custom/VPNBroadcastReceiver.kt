/*
 * Turns the status and traffic broadcasts that VPNHelper sends into two typed callbacks for
 * subclasses. A subclass implements notifyStatus and notifyBytes and registers itself with the
 * filter from createFilter, which lists just those two actions.
 */
package de.blinkt.openvpn.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import de.blinkt.openvpn.core.ConnectionStatus

abstract class VPNBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val action = intent.action ?: ""
        if (action == VPNHelper.ACTION_VPN_STATUS) {
            // The extra holds the ConnectionStatus name that doSendBroadcast writes. The result of
            // create is asserted to be non-null.
            val status = ConnectionStatus.create(intent.getStringExtra(VPNHelper.EXTRA_STATUS) ?: "")!!
            notifyStatus(status)
        } else if (action == VPNHelper.ACTION_VPN_BYTES) {
            // Any missing byte extra reads as 0.
            val inBytes = intent.getLongExtra(VPNHelper.EXTRA_IN_BYTES, 0L)
            val outBytes = intent.getLongExtra(VPNHelper.EXTRA_OUT_BYTES, 0L)
            val diffInBytes = intent.getLongExtra(VPNHelper.EXTRA_DIFF_IN_BYTES, 0L)
            val diffOutBytes = intent.getLongExtra(VPNHelper.EXTRA_DIFF_OUT_BYTES, 0L)
            notifyBytes(inBytes, outBytes, diffInBytes, diffOutBytes)
        }
    }

    /**
     * Covers only the two actions handled in onReceive, so a registration with this filter
     * delivers nothing else.
     */
    fun createFilter() = IntentFilter()
        .also {
            it.addAction(VPNHelper.ACTION_VPN_STATUS)
            it.addAction(VPNHelper.ACTION_VPN_BYTES)
        }

    abstract fun notifyStatus(status: ConnectionStatus)
    abstract fun notifyBytes(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long)
}
