// Stands in for the AIDL interface IOpenVPNServiceInternal of the OpenVPN core
// (de.blinkt.openvpn.core), which is not served: the calls RemoteActionActivity makes on the
// binder OpenVPNService returns. The service runs in the app's process, so only the local
// binder is handled.
package de.blinkt.openvpn.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface IOpenVPNServiceInternal : IInterface {

    fun userPause(b: Boolean)

    fun stopVPN(replaceConnection: Boolean): Boolean

    abstract class Stub : Binder(), IOpenVPNServiceInternal {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            private const val DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal"

            /**
             * A remote binder gives null here, where generated AIDL code wraps it in a proxy.
             */
            fun asInterface(obj: IBinder?): IOpenVPNServiceInternal? =
                obj?.queryLocalInterface(DESCRIPTOR) as? IOpenVPNServiceInternal
        }
    }
}
