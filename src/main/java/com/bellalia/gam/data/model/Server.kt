package com.bellalia.gam.data.model

/**
 * One /node/list entry. configData64 arrives Base64-encoded and holds the decoded config once
 * ServersViewModel has loaded the list; ping and selected are set on this side only. Every
 * parameter has a default, so Gson builds it through the no-argument constructor and ping starts
 * blank.
 */
data class Server(
    var id: Int = 0,
    val ip: String = "",
    val country_code: String = "",
    val country_name: String = "",
    var ping: String = "",
    var configData64: String = "",
    var selected: Boolean = false
)
