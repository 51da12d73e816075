/*
 * Formats millisecond durations as zero-padded hour, minute and second text.
 */
package com.bellalia.gam.util

object TimeUtil {
    fun convertToTimeString(timeInMillis: Long): String {
        // For example, 3,723,000 ms gives 01:02:03. Hours never wrap, so 90,000,000 ms gives
        // 25:00:00.
        val hours: Long = timeInMillis / (60 * 60 * 1000)
        val minutes: Long = (timeInMillis % (60 * 60 * 1000)) / (60 * 1000)
        val seconds: Long = ((timeInMillis % (60 * 60 * 1000)) % (60 * 1000)) / 1000
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
