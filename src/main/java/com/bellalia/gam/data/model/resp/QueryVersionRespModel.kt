/*
 * Holds a version-query reply whose two fields, is_update included, are nullable strings.
 */
package com.bellalia.gam.data.model.resp

data class QueryVersionRespModel(
    val is_update: String?,
    val url: String?
)
