package com.bellalia.gam.manager

import android.widget.Toast
import com.bellalia.gam.MainApplication

/**
 * Short toasts on the application context. Must be called on the main thread; a null or blank
 * message shows nothing.
 */
object ToastManager {

    fun toast(msg: String?) {
        if (msg.isNullOrBlank()) return
        Toast.makeText(MainApplication.context, msg, Toast.LENGTH_SHORT).show()
    }
}
