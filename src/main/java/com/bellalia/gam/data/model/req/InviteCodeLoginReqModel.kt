package com.bellalia.gam.data.model.req

/**
 * <p>Description: 邀请登录</p>
 *
 */
data class InviteCodeLoginReqModel(
    val yzm: String
)
