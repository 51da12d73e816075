package com.bellalia.gam.util

import android.content.Context

/**
 * Adds 0.5 before truncating to round: 3dp at density 2.625 gives 8.
 */
fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}
