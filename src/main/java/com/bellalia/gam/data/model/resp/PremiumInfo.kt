/*
 * Groups Premium entries under one name and hint and turns each into a Plan.
 */
package com.bellalia.gam.data.model.resp

import com.bellalia.gam.data.model.Plan

data class PremiumInfo(
    val type: Int,
    val name: String?,
    val value: List<Premium>?,
    val desc: String?,
    val hint: String?
) {
    companion object {
        // 定义常量：未知名称
        private const val UNKNOWN_NAME = "Unknown"
    }

    fun getPlan(): List<Plan> {
        // A null list yields an empty list; a null name becomes Unknown.
        return value?.map {
            Plan(it.id, name ?: UNKNOWN_NAME, it.packageName, hint, it.discount, it.price, it.avgPrice)
        } ?: emptyList()
    }
}
