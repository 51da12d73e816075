/*
 * Bundles three optional tiers and the user's subscription, with accessors giving each tier's name
 * or Unknown when the tier or its name is null.
 */
package com.bellalia.gam.data.model.resp

data class QueryPremiumInfoRespModel(
    val standard: PremiumInfo?, val premium: PremiumInfo?, val ultimate: PremiumInfo?, val user: PremiumUser?
) {
    companion object {
        // 定义常量：未知名称
        private const val UNKNOWN_NAME = "Unknown"
    }

    // 获取标准版文本
    fun getStandardText(): String = standard?.name ?: UNKNOWN_NAME

    // 获取高级版文本
    fun getPremiumText(): String = premium?.name ?: UNKNOWN_NAME

    // 获取终极版文本
    fun getUltimateText(): String = ultimate?.name ?: UNKNOWN_NAME
}
