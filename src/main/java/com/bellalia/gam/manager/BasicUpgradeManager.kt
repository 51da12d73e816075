/*
 * Base for upgrade managers that download and install an APK. It also turns an upgrade status
 * string into whether an upgrade is offered or forced.
 */
package com.bellalia.gam.manager

import android.content.Context
import com.bellalia.gam.MainApplication
import java.io.File

abstract class BasicUpgradeManager(

    val context: Context
) {

    companion object {

        const val AUTH_PROVIDER = "com.bellalia.gam.fileProvider"

        private const val DIR_NAME = "upgrade"

        private const val VALUE_NONE_UPGRADE = "0"

        private const val VALUE_SHOULD_UPGRADE = "1"

        private const val VALUE_NEED_UPGRADE = "2"
    }

    abstract fun upgrade(url: String, listener: OnUpgradeDownloadListener)

    abstract fun install(apkPath: String): Boolean

    /**
     * Rebuilt on each read and ending in a separator so a file name can be appended, e.g. filesDir
     * "/data/app/files" gives "/data/app/files/upgrade/".
     */
    protected val upgradeApkFilePath: String
        get() = MainApplication.context.filesDir.path + File.separator + DIR_NAME + File.separator

    /**
     * True for "1" or "2"; "0" and any other string, including empty, give false.
     */
    fun isNeedUpgrade(value: String): Boolean {

        return value == VALUE_SHOULD_UPGRADE || value == VALUE_NEED_UPGRADE
    }

    /**
     * Only "2" forces; "1" is needed but optional.
     */
    fun isForceUpgrade(value: String): Boolean {

        return value == VALUE_NEED_UPGRADE
    }
}
