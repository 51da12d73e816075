/*
 * Runs a suspending request that returns BaseResult<T> inside a cold flow, waits until the loading
 * time reaches LOADING_MINIMUM_FIX_TIME, and then either emits Success or throws a
 * BusinessException chosen by the response code or by missing data. The onStart block checks the
 * network before the request runs. The catch block turns every error into one BaseApiResult.Error,
 * so single() always gets one value. autoCheck then passes that result to the callbacks set on
 * OnAutoCheckCallback.
 */
package com.bellalia.gam.data.remote

import android.content.Intent
import com.bellalia.gam.MainApplication
import com.bellalia.gam.util.NetworkUtil
import com.bellalia.gam.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.single

/**
 * Name: SyncFlowClient
 * Description：同步请求请求封装
 */

/**
 * 加载动画的最小显示时间（毫秒）
 */
const val LOADING_MINIMUM_FIX_TIME = 500;


/**
 * Description：同步自动处理异常和结果
 */
suspend inline fun <T : Any> withSyncRequest(
    delay: Boolean = true,
    checkData: Boolean = true,
    crossinline action: suspend () -> BaseResult<T>
) = flow {
    //请求耗时
    val elapsedTime: Long
    //记录请求的时间
    val startTime = System.currentTimeMillis()
    val response = action()
    elapsedTime = System.currentTimeMillis() - startTime
    // The checks run inside the padded action, so failures are also held back by the minimum wait;
    // for example, a 120 ms response waits another 380 ms before it emits or throws.
    elapsedTime.tillToOrDiffByLoadingMinimumTime(delay) {
        if (response.code != BusinessException.HTTP_OK) when (response.code) {
            BusinessException.HTTP_TOKEN_EXPIRED -> throw BusinessException.TokenExpiredException
            BusinessException.HTTP_NO_ACCESS -> throw BusinessException.NoAccessException
            else -> throw BusinessException.ResponseException(response.code, response.message ?: "Unknown error")
        } else if (checkData && response.data == null)
            throw BusinessException.ResponseDataException
        else emit(BaseApiResult.Success(response.data) as BaseApiResult<T>)
    }
}.onStart {
    // This runs before action, so an offline call never reaches the request and goes straight to
    // catch.
    if (!NetworkUtil.isNetworkAvailable()) throw BusinessException.NetworkException
}.catch {
    it.printStackTrace()
    ToastUtils.toast(it.message)
    //token过期处理
    if (it is BusinessException.TokenExpiredException) {
        val intent = Intent("token_expired")
        MainApplication.context.sendBroadcast(intent)//发送广播
        // Emitting here instead of rethrowing lets single() still return a value.
        emit(BaseApiResult.Error(it))
    } else if (it is Exception)
        emit(BaseApiResult.Error(it))
    else
        emit(BaseApiResult.Error(BusinessException.UnknownException))
}.single()

/**
 * Description：等待最小动画时间
 */
suspend fun Long.tillToOrDiffByLoadingMinimumTime(needDelay: Boolean, action: suspend () -> Unit) {
    when {
        //如果不需要动画时间or不是小于最小等待时间 直接执行
        !needDelay || isTillToLoadingMinimumTime() -> action()
        //否则就等待时间再执行
        else -> {
            delay(diffValueByLoadingMinimumTime())
            action()
        }
    }
}

/**
 * An elapsed time of 0 counts as already reached, so no delay is added.
 */
fun Long.isTillToLoadingMinimumTime() = this == 0L || this >= LOADING_MINIMUM_FIX_TIME

/**
 * Description：计算差值
 */
fun Long.diffValueByLoadingMinimumTime() = if (this >= LOADING_MINIMUM_FIX_TIME) 0L else LOADING_MINIMUM_FIX_TIME - this


/**
 * Description：自动结果判断
 */
inline fun <T> BaseApiResult<T>.autoCheck(action: (OnAutoCheckCallback<T>.() -> Unit)) {
    // funResponse fires on every Success, even one with null data; funSuccess fires only when data
    // is non-null.
    val kCheckCallback = OnAutoCheckCallback<T>().apply(action)
    when (this) {
        is BaseApiResult.Success -> {
            //请求的接口正常回调
            kCheckCallback.funResponse?.invoke()
            //数据不为空的时候回调
            data?.let { kCheckCallback.funSuccess?.invoke(it) }
        }
        is BaseApiResult.Error -> kCheckCallback.funFailed?.invoke(exception)
    }
}
