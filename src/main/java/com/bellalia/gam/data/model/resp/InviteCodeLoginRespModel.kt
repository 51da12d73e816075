package com.bellalia.gam.data.model.resp

import com.google.gson.annotations.SerializedName

/**
 * <p>Description: 邀请登录</p>
 *
 */
data class InviteCodeLoginRespModel constructor(
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val email: String?,
    @SerializedName("device_code")
    val deviceCode: String?
)
