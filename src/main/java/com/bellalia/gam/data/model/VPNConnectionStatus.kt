/*
 * Seven VPN connection states, covering both steady ones and transitional ones such as CONNECTING.
 */
package com.bellalia.gam.data.model

enum class VPNConnectionStatus {
    CONNECTED,
    DISCONNECTED,
    TRY_DISCONNECTED,
    CONNECTING,
    DISCONNECTING,
    CONNECTING_SUCCESS,
    CONNECTION_ATTEMPT
}
