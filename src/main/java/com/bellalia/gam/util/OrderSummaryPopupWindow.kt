/*
 * Builds a bottom popup that summarizes a Plan purchase and reports the user's confirmation along
 * with the renewal switch state. Callers set fields on Builder, then build() runs the init block,
 * which inflates the layout, fills it from the Plan, wires its clicks and stores the PopupWindow
 * in autoPopupWindow. The show extension later displays that stored window. The close icon, the
 * outer area and the confirm row each dismiss through autoPopupWindow, and only the confirm row
 * calls onConfirmListener.
 */
package com.bellalia.gam.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.bellalia.gam.MainActivity
import com.bellalia.gam.R
import com.bellalia.gam.data.model.Plan
import com.suke.widget.SwitchButton

/**
 * Built only through Builder. build() returns this wrapper, which show() takes.
 */
class OrderSummaryPopupWindow private constructor(
    builder: Builder,
    context: MainActivity,
    isGooglePay: Boolean,
    canAutoRenewal: Boolean
) {
    class Builder {
        /**
         * Must be set with setContext before build(), or reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: MainActivity
        var dataSource: Plan? = null
        /**
         * Receives the data source (null if it was never set) and whether the renewal switch was
         * checked at confirm time.
         */
        var onConfirmListener: ((Plan?, Boolean) -> Unit)? = null
        var isGooglePay: Boolean = false
        var canAutoRenewal: Boolean = false

        fun setContext(context: MainActivity) = apply { this.context = context }

        fun setDataSource(dataSource: Plan) = apply { this.dataSource = dataSource }

        fun setOnConfirmListener(listener: (Plan?, Boolean) -> Unit) =
            apply { this.onConfirmListener = listener }

        fun isGooglePay(isGooglePay: Boolean) = apply { this.isGooglePay = isGooglePay }

        fun setCanAutoRenewal(canAutoRenewal: Boolean) = apply { this.canAutoRenewal = canAutoRenewal }

        fun build() =
            OrderSummaryPopupWindow(this, context, isGooglePay, canAutoRenewal)
    }

    /**
     * Assigned last in init, but the click handlers read it only when tapped, so by then it is
     * set.
     */
    var autoPopupWindow: PopupWindow? = null

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popupwindow_order_summary, null, false)
        // With no data source, the tags keep their layout defaults.
        builder.dataSource?.let {
            contentView.findViewById<TextView>(R.id.tv_tag1).text = it.type
            contentView.findViewById<TextView>(R.id.tv_tag2).text = it.times
            contentView.findViewById<TextView>(R.id.tv_tag3).text = "$${it.totalPrice}"
            contentView.findViewById<TextView>(R.id.tv_tag4).text = "$${it.totalPrice}"
        }
        val layoutAutoRenewal = contentView.findViewById<RelativeLayout>(R.id.layout_auto_renewal)
        val lineAutoRenewal = contentView.findViewById<View>(R.id.line_auto_renewal)
        val sbRenewal = contentView.findViewById<SwitchButton>(R.id.sb_renewal)
        // When the row is hidden for Google Pay, the switch still takes canAutoRenewal, so confirm
        // reports that value unchanged.
        if(isGooglePay){
            layoutAutoRenewal.visibility = View.GONE
            lineAutoRenewal.visibility = View.GONE
        }else{
            layoutAutoRenewal.visibility = View.VISIBLE
            lineAutoRenewal.visibility = View.VISIBLE
        }
        sbRenewal.isChecked = canAutoRenewal
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            autoPopupWindow?.dismiss()
        }
        contentView.findViewById<LinearLayout>(R.id.ll_upgrade_to_pro).setOnClickListener {
            autoPopupWindow?.dismiss()
            builder.onConfirmListener?.invoke(builder.dataSource, sbRenewal.isChecked)
        }
        // Intercepts clicks on the content area
        contentView.findViewById<LinearLayout>(R.id.layout).setOnClickListener {

        }
        contentView.findViewById<LinearLayout>(R.id.ll_out).setOnClickListener {
            autoPopupWindow?.dismiss()
        }
        autoPopupWindow = AutoPopupWindow(context).init(contentView)
    }
}

/**
 * Does nothing when the wrapper or its window is null, or when the window is already showing.
 * Otherwise it anchors the window to the bottom of the view's root with no offset.
 */
fun OrderSummaryPopupWindow?.show(view: View) {
    this?.autoPopupWindow?.let {
        if (!it.isShowing) {
            it.update()
            it.showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
        }
    }
}
