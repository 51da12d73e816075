/*
 * Carries one nullable email string returned in a query response.
 */
package com.bellalia.gam.data.model.resp

data class QueryEmailRespModel(
    val email: String?
)
