package com.bellalia.gam.manager

import com.bellalia.gam.data.model.Server
import com.bellalia.gam.util.SPConstants
import com.bellalia.gam.util.SpUtils
import com.google.gson.Gson

/**
 * Keeps the selected server in SpUtils as JSON, so ServerSharedViewModel.restore brings it back
 * after a restart.
 */
object ServerManager {
    private val gson = Gson()

    var server: Server?
        get() = SpUtils.getString(SPConstants.SERVER, null)?.let { gson.fromJson(it, Server::class.java) }
        set(value) {
            SpUtils.putString(SPConstants.SERVER, value?.let { gson.toJson(it) })
        }

    /**
     * 登出时清除选中的服务器
     */
    fun clear() {
        server = null
    }
}
