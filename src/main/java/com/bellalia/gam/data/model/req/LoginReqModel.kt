package com.bellalia.gam.data.model.req

/**
 * <p>Description: 登录</p>
 *
 */
data class LoginReqModel(
    val email: String,
    val device_code: String,
    val avatar_url: String,
    val package_names: String,
    val first_name: String,
    val last_name: String
)
