/*
 * Inflates view_trans_loading straight into this FrameLayout, so the overlay's views are its own
 * children, and hiding or showing this view hides or shows all of them.
 */
package com.bellalia.gam.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bellalia.gam.R

/**
 * Root of base_loading: the loading overlay (view_trans_loading). Its binding sets the
 * visibility from the view model's dataLoading.
 */
class AutoLoadingTransView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_trans_loading, this, true)
    }
}
