/*
 * Loads subscription plan data and drives the Adyen and Google Pay purchase, renewal-cancel and
 * plan-upgrade flows for a premium screen. Each action runs a repository call inside withScope and
 * withSyncRequest, checks the result with autoCheck, and on success either fills LiveData fields
 * or calls a function-typed property the screen assigned beforehand. Order creation hands the
 * payment ids out through funContinueAdyenPay or funContinueGooglePay, and the matching confirm
 * method is called once payment finishes. Upgrades take two steps: upgradePlan for a preview, then
 * confirmUpgradePlan. Adyen confirmation polls the order status for up to ten seconds.
 */
package com.bellalia.gam.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bellalia.gam.data.Repository
import com.bellalia.gam.data.model.req.ChangePlanReqModel
import com.bellalia.gam.data.model.req.ConfirmGooglePayOrderReqModel
import com.bellalia.gam.data.model.req.CreateAdyenOrderReqModel
import com.bellalia.gam.data.model.req.CreateGooglePayOrderReqModel
import com.bellalia.gam.data.model.resp.ConfirmGooglePayOrderRespModel
import com.bellalia.gam.data.model.resp.ORDER_STATUS_FAILED
import com.bellalia.gam.data.model.resp.ORDER_STATUS_NONE
import com.bellalia.gam.data.model.resp.ORDER_STATUS_SUCCESS
import com.bellalia.gam.data.model.resp.ORDER_STATUS_WAIT
import com.bellalia.gam.data.model.resp.PremiumInfo
import com.bellalia.gam.data.model.resp.PremiumUser
import com.bellalia.gam.data.model.resp.UpgradePlanRespModel
import com.bellalia.gam.data.remote.BaseApiResult
import com.bellalia.gam.data.remote.autoCheck
import com.bellalia.gam.data.remote.withSyncRequest
import com.bellalia.gam.manager.ToastManager
import com.bellalia.gam.util.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Button state codes with distinct values 0 to 3, one per purchase action the screen can offer.
 */
const val BUTTON_STATUS_BUY_NOW = 0

const val BUTTON_STATUS_RENEWAL = 1

const val BUTTON_STATUS_ALREADY_HAVE = 2

const val BUTTON_STATUS_UPGRADE = 3

@HiltViewModel
class PremiumViewModel @Inject constructor(private val repository: Repository) : BaseViewModel2() {
    /**
     * Display strings for the three plans, written by queryPremiumInfo from the response's
     * getStandardText, getPremiumText and getUltimateText.
     */
    val standardText = MutableLiveData<String>()
    val premiumText = MutableLiveData<String>()
    val ultimateText = MutableLiveData<String>()

    /**
     * Raw plan records from the last successful query; they stay null until queryPremiumInfo
     * succeeds.
     */
    var standardItem: PremiumInfo? = null
    var premiumItem: PremiumInfo? = null
    var ultimateItem: PremiumInfo? = null

    // 查询并刷新最新的premium信息
    fun queryPremiumInfo() {
        // Set before the request starts, so dataInit is already true while the query is still
        // running.
        dataInit.value = true
        withScope(showLoading = false) {
            val result = withSyncRequest { repository.queryPremiumInfo() }
            result.autoCheck {
                onSuccess {
                    this@PremiumViewModel.standardItem = it.standard
                    this@PremiumViewModel.premiumItem = it.premium
                    this@PremiumViewModel.ultimateItem = it.ultimate
                    this@PremiumViewModel.standardText.value = it.getStandardText()
                    this@PremiumViewModel.premiumText.value = it.getPremiumText()
                    this@PremiumViewModel.ultimateText.value = it.getUltimateText()
                    this@PremiumViewModel.user.value = it.user
                    // The plan fields are filled only when the user exists and isValid() passes;
                    // otherwise they are reset to false or empty strings, so stale values from an
                    // earlier query do not linger.
                    if (it.user != null && it.user.isValid()) {
                        userHasPlan.value = true
                        userPlanName.value = it.user.getPlanName()
                        userPlanExpiredTime.value = it.user.getExpiredTime()
                        userPlanCanCancelAutoRenewal.value = it.user.canCancelRenewal()
                    } else {
                        userHasPlan.value = false
                        userPlanName.value = ""
                        userPlanExpiredTime.value = ""
                        userPlanCanCancelAutoRenewal.value = false
                    }
                    // Called last, after every LiveData and item field is set, so the callback can
                    // read all of them.
                    funAllDataReady?.invoke()
                }
            }
        }
    }

    // adyen 下单
    public var funContinueAdyenPay: ((String, String) -> Unit)? = null

    fun createAdyenOrder(model: CreateAdyenOrderReqModel) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.createAdyenOrder(model) }
            result.autoCheck {
                this.onSuccess {
                    // Only an is_create value of "1" leads on to payment; the callback receives
                    // the session id and session data, and runs only after all three fields,
                    // order_sn included, pass the blank checks.
                    if (it.is_create == "1") {
                        if (it.data == null) {
                            ToastUtils.toast("create order error")
                            return@onSuccess
                        }
                        if (it.data.id.isNullOrBlank() || it.data.session_data.isNullOrBlank() || it.order_sn.isNullOrBlank()) {
                            ToastUtils.toast("create order session error")
                            return@onSuccess
                        }
                        funContinueAdyenPay?.invoke(it.data.id, it.data.session_data)
                    }
                }
            }
        }
    }


    // google 下单
    public var funContinueGooglePay: ((String, String) -> Unit)? = null

    fun createGoogleOrder(model: CreateGooglePayOrderReqModel) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.createGooglePayOrder(model) }
            result.autoCheck {
                this.onSuccess {
                    if (it.is_create == "1") {
                        if (it.order_sn.isNullOrBlank()) {
                            ToastUtils.toast("create google pay order-sn error")
                            return@onSuccess
                        }
                        // The product id comes from the request model (empty string if it is
                        // null), and the order number comes from the server response.
                        funContinueGooglePay?.invoke(model.id ?: "", it.order_sn)
                    } else {
                        ToastUtils.toast("create google pay order error")
                    }
                }
            }
        }
    }


    // 取消订阅自动续费
    fun cancelRenewal(function: () -> Unit) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.cancelRenewal() }
            result.autoCheck {
                this.onSuccess {
                    function()
                }
            }
        }
    }


    // 升级订阅计划
    public var funShowUpgradePlanPreview: ((ChangePlanReqModel, UpgradePlanRespModel) -> Unit)? = null

    /**
     * The preview callback gets the same ChangePlanReqModel back together with the response, so it
     * can be passed on to confirmUpgradePlan once the user accepts.
     */
    fun upgradePlan(type: ChangePlanReqModel) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.upgradePlan(type) }
            result.autoCheck {
                onSuccess {
                    funShowUpgradePlanPreview?.invoke(type, it)
                }
            }
        }
    }

    // 升级订阅计划-确认升级
    public var funShowUpgradePlanSuccess: (() -> Unit)? = null

    fun confirmUpgradePlan(type: ChangePlanReqModel) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.confirmUpgradePlan(type) }
            result.autoCheck {
                onSuccess {
                    funShowUpgradePlanSuccess?.invoke()
                }
            }
        }
    }


    // premium 信息加载完成后回调
    var funAllDataReady: (() -> Unit)? = null

    // 确认google支付成功
    fun confirmGoogleOrder(productId: String, token: String, onSuccess: ((ConfirmGooglePayOrderRespModel) -> Unit)? = null) {
        // The onSuccess parameter shadows the name of the onSuccess block inside autoCheck; within
        // that block, onSuccess?.invoke refers to the caller's lambda.
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.confirmGooglePayOrder(ConfirmGooglePayOrderReqModel(productId, token)) }
            result.autoCheck {
                onSuccess {
                    onSuccess?.invoke(it)
                }
            }
        }
    }


    // 确认adyen支付成功，轮训数据
    fun confirmAdyenOrder(sessionId: String, function: () -> Unit) {
        withScope {
            val res: Any? =
                withTimeoutOrNull(10000) {
                    var res = withSyncRequest { repository.queryAdyenOrderStatus(sessionId) }
                    var orderStatus = ORDER_STATUS_WAIT
                    while (true) {
                        // A failed request leaves orderStatus unchanged, and a missing or
                        // non-numeric order_status counts as wait, so neither ends the loop early.
                        if (res is BaseApiResult.Success) {
                            orderStatus = (res.data?.order_status?.toIntOrNull() ?: ORDER_STATUS_WAIT)
                        }
                        // The one-second pause also happens before a final status is returned. A
                        // status that stays at wait therefore leads to about ten queries before
                        // the timeout.
                        delay(1000)
                        if (orderStatus != ORDER_STATUS_WAIT) {
                            return@withTimeoutOrNull orderStatus
                        } else {
                            res = withSyncRequest { repository.queryAdyenOrderStatus(sessionId) }
                        }
                    }
                }
            // res is Any?, so each branch is an equality check against the Int constants. A null
            // from the timeout falls to the else branch and shows the same wait message as
            // ORDER_STATUS_WAIT.
            when (res) {
                ORDER_STATUS_SUCCESS -> {
                    function()
                }
                ORDER_STATUS_WAIT -> {
                    ToastManager.toast("Wait a moment...")
                }
                ORDER_STATUS_NONE -> {
                    ToastManager.toast("Order does not exist")
                }
                ORDER_STATUS_FAILED -> {
                    ToastManager.toast("Pay failed...")
                }
                else -> {
                    ToastManager.toast("Wait a moment...")
                }
            }
        }
    }


    /**
     * The plan-summary fields below are written together by queryPremiumInfo. userHasPlan and
     * userPlanCanCancelAutoRenewal start as false, so the screen reads no plan until a query
     * succeeds.
     */
    val user = MutableLiveData<PremiumUser>()
    var userHasPlan = MutableLiveData<Boolean>(false)
    var userPlanName = MutableLiveData<String>()
    var userPlanExpiredTime = MutableLiveData<String>()
    var userPlanCanCancelAutoRenewal = MutableLiveData<Boolean>(false)


    var currentPlanType = MutableLiveData<Int>()

    var desc = MutableLiveData<String>()
    /**
     * Nullable and initialised to true.
     */
    var dataInit = MutableLiveData<Boolean?>(true)
    var buttonStr = MutableLiveData<String>()
    var buttonStatus = MutableLiveData<Int>()
}
