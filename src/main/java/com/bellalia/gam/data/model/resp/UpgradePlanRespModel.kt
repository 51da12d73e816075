/*
 * Holds old and new type names and day values, all as nullable strings.
 */
package com.bellalia.gam.data.model.resp

data class UpgradePlanRespModel(
    val old_type_name: String?,
    val new_type_name: String?,
    val old_day: String?,
    val new_day: String?
)
