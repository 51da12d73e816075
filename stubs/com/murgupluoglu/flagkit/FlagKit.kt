// Stands in for FlagKit (com.murgupluoglu:flagkit), which is not served: instead of a flag image,
// a plain colour placeholder per country code, its colour worked out from the code's letters.
package com.murgupluoglu.flagkit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

object FlagKit {

    /**
     * Multiplying by an odd number is one-to-one modulo 256, so two-letter codes never share a
     * colour; case does not matter.
     */
    @JvmStatic
    fun getDrawable(context: Context, countryCode: String?): Drawable {
        val code = countryCode.orEmpty().uppercase()
        val red = (code.getOrElse(0) { ' ' }.code * 37) and 0xFF
        val green = (code.getOrElse(1) { ' ' }.code * 53) and 0xFF
        val blue = code.hashCode() and 0xFF
        return ColorDrawable(Color.rgb(red, green, blue))
    }
}
