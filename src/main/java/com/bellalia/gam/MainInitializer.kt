/*
 * An androidx.startup Initializer whose create runs four setup steps in a fixed order: Firebase
 * basic info, in-app upgrade, the VPN manager, then MMKV storage. It declares no dependencies, so
 * it does not wait for any other initializer.
 */
package com.bellalia.gam

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.bellalia.gam.manager.FirebaseManager
import com.bellalia.gam.manager.UpgradeManager
import com.bellalia.gam.manager.VPNManager
import com.bellalia.gam.util.SpUtils

class MainInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initFirebase()
        initUpgrade(context)
        initMainVPN(context)
        initOther(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    /**
     * 初始化firebase
     */
    private fun initFirebase() {
        FirebaseManager.updateBasicInfo()
    }

    /**
     * 初始化应用内升级
     */
    private fun initUpgrade(context: Context) {
        // The cast assumes applicationContext is an Application and throws ClassCastException if
        // it is not; the same holds for the VPN step below.
        UpgradeManager.initComponent(context.applicationContext as Application)
    }

    /**
     * 初始化vpn
     */
    private fun initMainVPN(context: Context) {
        VPNManager.init(context.applicationContext as Application)
    }

    /**
     * 其他任务的初始化
     */
    private fun initOther(context: Context) {
        // 初始化MMKV储存
        SpUtils.initMMKV(context)
    }
}
