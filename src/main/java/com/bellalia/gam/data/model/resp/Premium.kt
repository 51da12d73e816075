/*
 * One package entry; Gson maps its snake_case JSON keys onto camelCase fields, all nullable.
 */
package com.bellalia.gam.data.model.resp

import com.google.gson.annotations.SerializedName

data class Premium(
    val id: String?,

    @SerializedName("package_name")
    val packageName: String?,

    val price: String?,

    @SerializedName("avg_price")
    val avgPrice: String?,

    val discount: String?
)
