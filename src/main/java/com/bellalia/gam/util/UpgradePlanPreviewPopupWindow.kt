/*
 * Shows a bottom-anchored popup that previews a plan upgrade. The Builder collects the context,
 * plan names, day counts and a confirm callback. build() inflates the layout, fills its text views
 * and wires the click handlers. It then wraps the view through AutoPopupWindow. The show extension
 * displays the result only when it exists and is not already showing.
 */
package com.bellalia.gam.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.bellalia.gam.MainActivity
import com.bellalia.gam.R

class UpgradePlanPreviewPopupWindow private constructor() {
    /**
     * Assigned only at the end of the constructor, but the click listeners read it when a click
     * happens, so they see the built popup.
     */
    var autoPopupWindow: PopupWindow? = null

    private constructor(builder: Builder, context: MainActivity) : this() {
        val view = LayoutInflater.from(context).inflate(R.layout.popupwindow_upgrade_plan_preview, null, false)
        view.findViewById<TextView>(R.id.tv_current_plan).text = builder.currentPlan
        view.findViewById<TextView>(R.id.tv_target_plan).text = builder.targetPlan
        // A null count renders as "null days", because string templates print null as text.
        view.findViewById<TextView>(R.id.tv_remaining_time).text = "${builder.remainingTime} days"
        view.findViewById<TextView>(R.id.tv_remaining_time_after).text = "${builder.remainingTimeAfter} days"

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            autoPopupWindow?.dismiss()
        }
        // Confirm dismisses the popup before running the callback. A missing callback just closes
        // it.
        view.findViewById<LinearLayout>(R.id.ll_confirm).setOnClickListener {
            autoPopupWindow?.dismiss()
            builder.onConfirmListener?.invoke()
        }

        // Consumes clicks on the content area
        view.findViewById<LinearLayout>(R.id.layout).setOnClickListener { }
        // Clicks that reach the outer ll_out container dismiss the popup.
        view.findViewById<LinearLayout>(R.id.ll_out).setOnClickListener {
            autoPopupWindow?.dismiss()
        }
        autoPopupWindow = AutoPopupWindow(context).init(view)
    }

    class Builder {
        lateinit var context: MainActivity
        var onConfirmListener: (() -> Unit)? = null
        var currentPlan: String? = null
        var remainingTime: String? = null
        var targetPlan: String? = null
        var remainingTimeAfter: String? = null

        fun setOnConfirmListener(function: () -> Unit) = apply { this.onConfirmListener = function }

        fun setContext(context: MainActivity) = apply { this.context = context }

        fun setCurrentPlan(currentPlan: String?) = apply { this.currentPlan = currentPlan }

        fun setRemainingTime(remainingTime: String?) = apply { this.remainingTime = remainingTime }

        fun setTargetPlan(targetPlan: String?) = apply { this.targetPlan = targetPlan }

        fun setRemainingTimeAfter(remainingTimeAfter: String?) = apply { this.remainingTimeAfter = remainingTimeAfter }

        /**
         * Calling build() before setContext throws UninitializedPropertyAccessException, since
         * context is lateinit. It returns this wrapper, which show() takes.
         */
        fun build() = UpgradePlanPreviewPopupWindow(this, context)
    }
}

fun UpgradePlanPreviewPopupWindow?.show(view: View) {
    // When autoPopupWindow is null, isShowing evaluates to null, and null == false is false, so
    // nothing is shown.
    if (this != null && autoPopupWindow?.isShowing == false) {
        autoPopupWindow?.update()
        // Anchoring to the root view places the popup at the window's bottom with zero offset.
        autoPopupWindow?.showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
    }
}
