/*
 * Inflates the cancel-renewal layout once, in init, wires close, cancel, confirm and the outer
 * area to dismiss, and wraps the layout in an AutoPopupWindow. Confirm reads the listener from the
 * Builder when clicked, so a listener set after build still counts.
 */
package com.bellalia.gam.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.bellalia.gam.MainActivity
import com.bellalia.gam.R

/**
 * Asks before auto-renewal is cancelled. Built through Builder; build() returns this wrapper,
 * which show() takes.
 */
class CancelRenewalPopupWindow private constructor(builder: Builder, context: MainActivity) {
    /**
     * Assigned last in init; the click handlers reach it through ?. because they are set up before
     * it exists.
     */
    var autoPopupWindow: PopupWindow? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popupwindow_cancel_renewal, null, false)

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            autoPopupWindow?.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener {
            autoPopupWindow?.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.ll_confirm).setOnClickListener {
            // The window is dismissed before the confirm callback runs.
            autoPopupWindow?.dismiss()
            builder.onConfirmListener?.invoke()
        }

        // Consumes clicks on the content area; ll_out around it closes the window.
        view.findViewById<LinearLayout>(R.id.layout).setOnClickListener { }
        view.findViewById<LinearLayout>(R.id.ll_out).setOnClickListener {
            autoPopupWindow?.dismiss()
        }
        autoPopupWindow = AutoPopupWindow(context).init(view)
    }

    class Builder {
        /**
         * build() reads this, so calling build before setContext throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: MainActivity
        /**
         * Left null, confirm only dismisses, just like cancel.
         */
        var onConfirmListener: (() -> Unit)? = null

        fun setContext(context: MainActivity) = apply { this.context = context }

        fun setOnConfirmListener(function: () -> Unit) = apply { this.onConfirmListener = function }

        fun build() = CancelRenewalPopupWindow(this, context)
    }
}

/**
 * Does nothing on a null receiver or if already showing. The window is placed at the bottom of the
 * root view.
 */
fun CancelRenewalPopupWindow?.show(view: View) {
    this?.autoPopupWindow?.let {
        if (!it.isShowing) {
            it.showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
        }
    }
}
