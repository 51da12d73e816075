/*
 * Keeps the selected server in two places: select writes ServerManager and then the LiveData, and
 * restore reads ServerManager back, so a selection outlives this ViewModel. Every write sets value
 * directly, so it must run on the main thread.
 */
package com.bellalia.gam.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellalia.gam.data.model.Server
import com.bellalia.gam.data.model.VPNConnectionStatus
import com.bellalia.gam.manager.ServerManager

/**
 * Activity-scoped state shared by the home screen and the server list. Values are set, not
 * posted, so observers see each change at once and in order.
 */
class ServerSharedViewModel : ViewModel() {
    val selected = MutableLiveData<Server?>()
    val connectionStatus = MutableLiveData(VPNConnectionStatus.DISCONNECTED)

    fun updateConnectionStatus(status: VPNConnectionStatus) {
        connectionStatus.value = status
    }

    fun select(server: Server?) {
        ServerManager.server = server
        selected.value = server
    }

    /**
     * Brings back the server ServerManager kept, or null after a sign-out.
     */
    fun restore() {
        selected.value = ServerManager.server
    }
}
