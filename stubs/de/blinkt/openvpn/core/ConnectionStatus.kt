// Stands in for ConnectionStatus of the OpenVPN core (de.blinkt.openvpn.core), which is not
// served: the connection levels the app and the OpenVPNService stand-in name.
package de.blinkt.openvpn.core

enum class ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_START,
    LEVEL_AUTH_FAILED;

    companion object {
        /**
         * The level with this name, as sent in a status broadcast; null for an unknown name.
         */
        fun create(name: String): ConnectionStatus? = values().firstOrNull { it.name == name }
    }
}
