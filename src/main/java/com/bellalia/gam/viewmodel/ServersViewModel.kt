/*
 * Loads the server list through the repository inside withScope and publishes it through a
 * LiveData that getServers both starts and returns. Each entry gets a position-based id and a
 * decoded config. refreshServers runs the same load again. Each successful response also
 * overwrites isBuy. checkUser runs a user check with loading shown and calls the given callback
 * only on success.
 */
package com.bellalia.gam.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellalia.gam.data.Repository
import com.bellalia.gam.data.model.Server
import com.bellalia.gam.data.remote.autoCheck
import com.bellalia.gam.data.remote.withSyncRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ServersViewModel @Inject constructor(private val repository: Repository) : BaseViewModel2() {
    var isBuy = false
    private val servers = MutableLiveData<List<Server>>()

    private fun loadServersList() {
        withScope(showLoading = false) {
            val result = withSyncRequest { repository.getServers() }
            result.autoCheck {
                onSuccess {
                    // Only the exact string "1" gives true; any other value, null included, gives
                    // false.
                    isBuy = it.is_buy == "1"
                    // A null list becomes empty, so observers still receive a value.
                    val list = it.list ?: arrayListOf()
                    // Ids restart from 0 on every load, so three servers get ids 0, 1 and 2.
                    list.forEachIndexed { index, server ->
                        server.id = index
                        // Server config arrives Base64-encoded. After this the field holds decoded
                        // text, not Base64, so it must not be decoded again.
                        server.configData64 = String(Base64.decode(server.configData64, Base64.DEFAULT))
                    }
                    // postValue can be called from a background thread, unlike setValue.
                    servers.postValue(list)

                }
            }
        }
    }


    /**
     * 获取服务器列表
     */
    fun getServers(): LiveData<List<Server>> {
        // 使用协程异步加载
        loadServersList()
        // Returns at once, before the list arrives, and every call starts another load.
        return servers
    }

    /**
     * 刷新服务器列表
     */
    fun refreshServers() {
        loadServersList()
    }

    fun checkUser(function: () -> Any) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.checkUser() }
            result.autoCheck {
                onSuccess {
                    // The callback runs only inside onSuccess.
                    function()
                }
            }
        }
    }
}
