/*
 * Pairs a nullable is_buy string with an optional Server list.
 */
package com.bellalia.gam.data.model.resp

import com.bellalia.gam.data.model.Server

data class QueryServersRespModel(
    val `is_buy`: String?,
    val list: List<Server>?
)
