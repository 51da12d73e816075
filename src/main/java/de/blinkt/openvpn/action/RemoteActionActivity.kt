/*
 * Runs one pause, resume or disconnect command on the running OpenVPN service and then closes. The
 * companion helpers start this activity with a command tag in its extras, and onResume binds to
 * OpenVPNService. Once the bind completes, invokeAction reads the tag, calls the matching method
 * on the binder interface and calls finish, which unbinds. The vpn field is the only shared state:
 * it is set on connect and cleared in finish.
 */
package de.blinkt.openvpn.action

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNService

class RemoteActionActivity : Activity() {
    companion object {
        /**
         * Extra key that carries which command to run; it is read back in invokeAction.
         */
        private const val KEY_ACTION = "key_action"

        /**
         * These values only need to be distinct, because they travel as extra values and are
         * compared in invokeAction, not resolved as intent actions.
         */
        private const val ACTION_PAUSE = ".api.pauseVPN"
        private const val ACTION_RESUME = ".api.resumeVPN"
        private const val ACTION_DISCONNECT = ".api.disconnectVPN"

        fun pause(context: Context) {
            val intent = Intent(context, RemoteActionActivity::class.java)
            intent.putExtra(KEY_ACTION, ACTION_PAUSE)
            context.startActivity(intent)
        }

        fun resume(context: Context) {
            val intent = Intent(context, RemoteActionActivity::class.java)
            intent.putExtra(KEY_ACTION, ACTION_RESUME)
            context.startActivity(intent)
        }

        fun disconnect(context: Context) {
            val intent = Intent(context, RemoteActionActivity::class.java)
            intent.putExtra(KEY_ACTION, ACTION_DISCONNECT)
            context.startActivity(intent)
        }
    }

    /**
     * Set only once the bind has connected. A non-null value also marks a live binding that finish
     * must undo.
     */
    private var vpn: IOpenVPNServiceInternal? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            vpn = IOpenVPNServiceInternal.Stub.asInterface(service)
            // The command is sent from here, not from onResume, so that vpn is already set when
            // invokeAction runs.
            invokeAction()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // no-op
        }
    }

    private fun invokeAction() {
        // A missing extra becomes an empty string, which matches no branch, so the activity just
        // finishes.
        val action = intent?.getStringExtra(KEY_ACTION) ?: ""
        try {
            when (action) {
                ACTION_RESUME -> vpn?.userPause(false)
                ACTION_DISCONNECT -> vpn?.stopVPN(false)
                ACTION_PAUSE -> vpn?.userPause(true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        val intent = Intent(this, OpenVPNService::class.java)
        intent.action = "de.blinkt.openvpn.START_SERVICE"
        // Binds through the application context, and finish unbinds through that same context,
        // because Android requires the unbind to use the context that bound.
        application.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun finish() {
        super.finish()
        // Clearing vpn before unbinding stops a second finish call from unbinding twice.
        if (vpn != null) {
            vpn = null
            application.unbindService(connection)
        }
    }

}
