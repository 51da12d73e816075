/*
 * Holds the shared constants and helpers for VPN notifications and status broadcasts. The action
 * and extra keys here are the contract between doSendBroadcast and VPNBroadcastReceiver, so any
 * rename must change both sides. createNotification sets up three notification channels, but only
 * on Android O and later. Both broadcast methods send with the ACCESS_NETWORK_STATE permission, so
 * only receivers that hold it get them.
 */
package de.blinkt.openvpn.custom

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import de.blinkt.openvpn.core.ConnectionStatus

object VPNHelper {
    /**
     * Each channel ID is also passed as the channel's user-visible name.
     */
    const val CHANNEL_BACKGROUND_ID = "channel.vpn.background"
    const val CHANNEL_CONNECT_ID = "channel.vpn.connect"
    const val CHANNEL_USER_INTERACTION_ID = "channel.vpn.userinteraction"

    const val ACTION_VPN_STATUS = "action.vpn.status"
    const val ACTION_VPN_BYTES = "action.vpn.bytes"
    const val EXTRA_STATUS = "status"
    const val EXTRA_DETAIL_STATUS = "detail_status"
    const val EXTRA_IN_BYTES = "inBytes"
    const val EXTRA_OUT_BYTES = "outBytes"
    const val EXTRA_DIFF_IN_BYTES = "diffInBytes"
    const val EXTRA_DIFF_OUT_BYTES = "diffOutBytes"

    /**
     * On versions before O this does nothing, because notification channels do not exist there.
     */
    fun createNotification(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createVpnNotificationChannels(context)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createVpnNotificationChannels(context: Context) {
        // Calling this again is harmless: Android does not recreate an existing channel, and the
        // existing channel keeps its importance.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(getBackgroundChannel())
        notificationManager.createNotificationChannel(getConnectionChannel())
        notificationManager.createNotificationChannel(getUserInteractionChannel())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getBackgroundChannel() = NotificationChannel(CHANNEL_BACKGROUND_ID, CHANNEL_BACKGROUND_ID, NotificationManager.IMPORTANCE_MIN)
        .also {
            it.description = "Ongoing statistics of the established GamVPN connection"
            it.enableLights(false)
            it.lightColor = Color.DKGRAY
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getConnectionChannel() = NotificationChannel(CHANNEL_CONNECT_ID, CHANNEL_CONNECT_ID, NotificationManager.IMPORTANCE_LOW)
        .also {
            it.description = "Connection status change"
            it.enableLights(false)
            it.lightColor = Color.DKGRAY
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getUserInteractionChannel() = NotificationChannel(CHANNEL_USER_INTERACTION_ID, CHANNEL_USER_INTERACTION_ID, NotificationManager.IMPORTANCE_HIGH)
        .also {
            it.description = "User interaction required"
            it.enableVibration(true)
            it.lightColor = Color.CYAN
        }

    /**
     * The receiver rebuilds the status from level.name through ConnectionStatus.create. The detail
     * text in state is sent too, but the shown receiver never reads it.
     */
    fun doSendBroadcast(context: Context, state: String, level: ConnectionStatus) {
        val broadcastIntent = Intent(ACTION_VPN_STATUS)
        broadcastIntent.putExtra(EXTRA_STATUS, level.name)
        broadcastIntent.putExtra(EXTRA_DETAIL_STATUS, state)

        // The permission argument limits delivery to receivers that hold ACCESS_NETWORK_STATE.
        context.sendBroadcast(broadcastIntent, "android.permission.ACCESS_NETWORK_STATE")
    }

    /**
     * Sends the byte totals and their diffs under the keys that VPNBroadcastReceiver reads. A
     * receiver that finds one of these keys missing treats its value as 0.
     */
    fun doSendBroadcast(context: Context, inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        val broadcastIntent = Intent(ACTION_VPN_BYTES)
        broadcastIntent.putExtra(EXTRA_IN_BYTES, inBytes)
        broadcastIntent.putExtra(EXTRA_OUT_BYTES, outBytes)
        broadcastIntent.putExtra(EXTRA_DIFF_IN_BYTES, diffIn)
        broadcastIntent.putExtra(EXTRA_DIFF_OUT_BYTES, diffOut)

        context.sendBroadcast(broadcastIntent, "android.permission.ACCESS_NETWORK_STATE")
    }}
