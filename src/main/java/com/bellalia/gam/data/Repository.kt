/*
 * Exposes the app's remote calls as one injectable class. Each method is a suspend function that
 * passes its arguments unchanged to the matching ServerService call and returns that call's result
 * as is, with no caching, mapping or error handling of its own. Callers must invoke these methods
 * from a coroutine and handle any failures themselves.
 */
package com.bellalia.gam.data

import com.bellalia.gam.data.model.req.ChangePlanReqModel
import com.bellalia.gam.data.model.req.ConfirmGooglePayOrderReqModel
import com.bellalia.gam.data.model.req.CreateAdyenOrderReqModel
import com.bellalia.gam.data.model.req.CreateGooglePayOrderReqModel
import com.bellalia.gam.data.model.req.InviteCodeLoginReqModel
import com.bellalia.gam.data.model.req.LoginReqModel
import com.bellalia.gam.data.remote.ServerService
import javax.inject.Inject

/**
 * The ServerService instance is supplied through the javax.inject constructor, and that single
 * reference is the only state this class holds.
 */
class Repository @Inject constructor(private val serverApi: ServerService) {

    suspend fun getServers() = serverApi.getServers()

    suspend fun getHistory() = serverApi.getHistory()

    suspend fun getVersion(package_names: String, version: String) =
        serverApi.queryVersion(package_names, version)

    suspend fun recordUser(device_code: String, package_names: String) =
        serverApi.recordUser(device_code, package_names)

    suspend fun queryEmail() = serverApi.queryEmail()

    suspend fun queryPrivacy() = serverApi.queryPrivacy()

    suspend fun inviteCodeLogin(model: InviteCodeLoginReqModel) = serverApi.inviteCodeLogin(model)

    suspend fun login(model: LoginReqModel) = serverApi.login(model)

    suspend fun userCheck() = serverApi.userCheck()

    suspend fun queryPremiumInfo() = serverApi.queryPremiumInfo()

    suspend fun createAdyenOrder(model: CreateAdyenOrderReqModel) = serverApi.createAdyenOrder(model)

    /**
     * The public names say GooglePay, but they map one to one onto the service's createGoogleOrder
     * and confirmGoogleOrder.
     */
    suspend fun createGooglePayOrder(model: CreateGooglePayOrderReqModel) = serverApi.createGoogleOrder(model)

    suspend fun confirmGooglePayOrder(model: ConfirmGooglePayOrderReqModel) = serverApi.confirmGoogleOrder(model)

    suspend fun cancelRenewal() = serverApi.cancelRenewal()

    suspend fun upgradePlan(type: ChangePlanReqModel) = serverApi.upgradePlan(type)
    suspend fun confirmUpgradePlan(type: ChangePlanReqModel) = serverApi.confirmUpgradePlan(type)

    suspend fun checkUser() = serverApi.checkUser()

    suspend fun queryAdyenOrderStatus(sessionId:String) = serverApi.queryAdyenOrderStatus(sessionId)

    suspend fun queryUserInfo() = serverApi.queryUserInfo()

}
