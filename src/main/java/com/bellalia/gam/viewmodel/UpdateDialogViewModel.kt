/*
 * Holds the text and state for an update dialog. Setting force switches the title and the content
 * between forced and optional wording. confirm, isUpdating and progressStr are plain values that
 * the view reads and sets.
 */
package com.bellalia.gam.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class UpdateDialogViewModel : BaseViewModel2() {

    val force = MutableLiveData<Boolean>()

    /**
     * This emits nothing until force has a value.
     */
    val title = force.map {
        if (it) "Update Required Now" else "new version found"
    }

    val confirm = MutableLiveData<String>("更新")

    val content = force.map {
        if (it) {
            "A critical update for VeloVPN is needed for security enhancements. Update now to continue using our services seamlessly."
        } else {
            "We’ve just released the latest version of GAMVPN. This update includes important security fixes and performance improvements. For a better experience, please update now!"
        }
    }

    val isUpdating = MutableLiveData<Boolean>(false)

    val progressStr = MutableLiveData<String>()
}
