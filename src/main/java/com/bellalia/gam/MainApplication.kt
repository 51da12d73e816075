/*
 * Keeps a static reference to the application instance, set in onCreate, and logs the build
 * version once when onCreate runs.
 */
package com.bellalia.gam

import android.app.Application
import com.bellalia.gam.util.LogUtil
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MainApplication: Hilt_MainApplication() {
    companion object {
        /**
         * Being lateinit, reading this before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: MainApplication
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        // 打印版本日志
        LogUtil.INSTANCE.i("VersionName : 0.0.8  VersionCode :8")
    }
}
