// Stands in for OpenVPNService of the OpenVPN core (de.blinkt.openvpn.core), which is not served.
// No tunnel is opened: it takes the config the app hands it, looks for a `remote` host that
// answers, and then reports the levels and this app's byte counts (TrafficStats for its uid,
// 0 where unsupported) once a second through VPNHelper.doSendBroadcast, as the core does.
package de.blinkt.openvpn.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import de.blinkt.openvpn.custom.VPNHelper
import java.net.InetAddress

class OpenVPNService : Service() {

    companion object {
        const val START_SERVICE = "de.blinkt.openvpn.START_SERVICE"
        const val EXTRA_CONFIG = "de.blinkt.openvpn.core.CONFIG"
        const val EXTRA_NAME = "de.blinkt.openvpn.core.NAME"

        private const val REACH_TIMEOUT_MS = 3000
        private const val REPORT_INTERVAL_MS = 1000L

        /**
         * The process has one tunnel, whichever instance of the service started it or was bound.
         * Read and written on the main thread only.
         */
        private var session: Session? = null
    }

    private class Session(val name: String) {
        var paused = false
        var baseIn = 0L
        var baseOut = 0L
        var lastIn = 0L
        var lastOut = 0L
    }

    private val handler = Handler(Looper.getMainLooper())

    private val binder = object : IOpenVPNServiceInternal.Stub() {
        override fun userPause(b: Boolean) {
            val current = session ?: return
            current.paused = b
            if (b) {
                VPNHelper.doSendBroadcast(applicationContext, "Paused", ConnectionStatus.LEVEL_VPNPAUSED)
            } else {
                VPNHelper.doSendBroadcast(applicationContext, "Connected to ${current.name}", ConnectionStatus.LEVEL_CONNECTED)
            }
        }

        override fun stopVPN(replaceConnection: Boolean): Boolean {
            val wasRunning = session != null
            session = null
            VPNHelper.doSendBroadcast(applicationContext, "Disconnected", ConnectionStatus.LEVEL_NOTCONNECTED)
            stopSelf()
            return wasRunning
        }
    }

    /**
     * Other actions get null here; the core's service, a VpnService, passes them to
     * VpnService.onBind, which answers the system's own bind.
     */
    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == START_SERVICE) binder else null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val config = intent?.getStringExtra(EXTRA_CONFIG).orEmpty()
        val current = Session(intent?.getStringExtra(EXTRA_NAME).orEmpty())
        // A new start replaces the running connection.
        session = current
        val context = applicationContext
        VPNHelper.doSendBroadcast(context, "Connecting to ${current.name}", ConnectionStatus.LEVEL_START)
        Thread {
            val remote = findReachableRemote(config)
            handler.post {
                // Stopped or replaced while the host was being checked.
                if (session !== current) return@post
                if (remote == null) {
                    session = null
                    VPNHelper.doSendBroadcast(context, "No server to reach", ConnectionStatus.LEVEL_NOTCONNECTED)
                    stopSelf()
                } else {
                    current.baseIn = uidBytes(true)
                    current.baseOut = uidBytes(false)
                    VPNHelper.doSendBroadcast(context, "Connected to $remote", ConnectionStatus.LEVEL_CONNECTED)
                    handler.postDelayed({ report(context, current) }, REPORT_INTERVAL_MS)
                }
            }
        }.start()
        return START_NOT_STICKY
    }

    /**
     * Sends the totals since the connection came up and the growth since the last report; stops
     * once the session is no longer the running one. Nothing is sent while paused.
     */
    private fun report(context: Context, current: Session) {
        if (session !== current) return
        val inBytes = uidBytes(true) - current.baseIn
        val outBytes = uidBytes(false) - current.baseOut
        if (!current.paused) {
            VPNHelper.doSendBroadcast(context, inBytes, outBytes, inBytes - current.lastIn, outBytes - current.lastOut)
        }
        current.lastIn = inBytes
        current.lastOut = outBytes
        handler.postDelayed({ report(context, current) }, REPORT_INTERVAL_MS)
    }

    private fun uidBytes(received: Boolean): Long {
        val uid = Process.myUid()
        val bytes = if (received) TrafficStats.getUidRxBytes(uid) else TrafficStats.getUidTxBytes(uid)
        // UNSUPPORTED (-1) counts as nothing moved.
        return bytes.coerceAtLeast(0)
    }

    /**
     * The first host of the config's `remote <host> [port] [proto]` lines that answers, or null.
     */
    private fun findReachableRemote(config: String): String? = config.lineSequence()
        .map { it.trim().split(Regex("\\s+")) }
        .filter { it.size >= 2 && it[0] == "remote" }
        .map { it[1] }
        .firstOrNull { host ->
            try {
                // isReachable tries ICMP echo or TCP port 7, never the port or protocol the remote
                // line names, which OpenVPN itself connects with.
                InetAddress.getByName(host).isReachable(REACH_TIMEOUT_MS)
            } catch (e: Exception) {
                false
            }
        }
}
