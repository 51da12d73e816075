package com.bellalia.gam.manager

import java.io.File

/**
 * Download steps of an upgrade APK. progress runs from 0 to 1; total is the size in bytes.
 */
interface OnUpgradeDownloadListener {

    fun onStart()

    fun onProgress(progress: Float, total: Long)

    fun onComplete(file: File)

    fun onError(throwable: Throwable)
}
