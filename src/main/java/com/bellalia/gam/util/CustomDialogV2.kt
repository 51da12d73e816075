/*
 * Inflates the data-binding layout resId in onCreate; deployAfterShow then widens the window, sets
 * the lifecycle owner and passes the binding to a callback. Call it after show(), which runs
 * onCreate; earlier the binding is null and !! throws.
 */
package com.bellalia.gam.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.bellalia.gam.R

class CustomDialogV2<VB : ViewDataBinding?>(context: Context, private val resId: Int) : Dialog(
    context, R.style.customDialog
) {

    private var dialogBinding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), resId, null, false)
        setContentView(dialogBinding!!.root)
    }

    fun deployAfterShow(lifecycleOwner: LifecycleOwner, funSetViewModel: (VB) -> Unit) {
        // A 1080 px wide screen gives 864 px; the next line assigns attributes back so the window
        // applies the new width.
        window?.attributes?.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        window?.attributes = window?.attributes
        dialogBinding!!.lifecycleOwner = lifecycleOwner
        funSetViewModel(dialogBinding!!)
    }

}
