package com.bellalia.gam.data.model.req

/**
 * <p>Description: 切换计划</p>
 *
 */
data class ChangePlanReqModel(
    val type: String?
)
