/*
 * Holds a single nullable is_disable value, kept as a string rather than Boolean.
 */
package com.bellalia.gam.data.model.resp

data class UserCheckRespModel(
    val is_disable: String?
)
