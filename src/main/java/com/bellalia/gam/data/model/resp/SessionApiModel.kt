/*
 * Holds a session record: a nullable id plus session_data kept as a string.
 */
package com.bellalia.gam.data.model.resp

data class SessionApiModel(
    val id: String?,
    val session_data: String?
)
