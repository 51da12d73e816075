/*
 * Holds preference key strings; their comments mark the user and server values as JSON.
 */
package com.bellalia.gam.util

object SPConstants {
    /**
     * 账号
     */
    const val EMAIL = "email"

    /**
     * 登录用户（JSON）
     */
    const val USER = "user"

    /**
     * 选中的服务器（JSON）
     */
    const val SERVER = "server"

}
