/*
 * Holds a nullable token string carried by a login response.
 */
package com.bellalia.gam.data.model.resp

data class LoginRespModel(
    val token: String?
)
