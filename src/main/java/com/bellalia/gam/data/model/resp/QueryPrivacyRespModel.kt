/*
 * Holds nullable content text returned by a privacy query response.
 */
package com.bellalia.gam.data.model.resp

data class QueryPrivacyRespModel(
    val content: String?
)
