/*
 * Declares the backend endpoints as suspend functions that Retrofit turns into HTTP requests. Gson
 * parses each reply into a BaseResult envelope whose data type is fixed per endpoint. The
 * endpoints cover node lists, user check and login, profile, app configuration and updates,
 * subscription plans, order history and payment orders.
 */
package com.bellalia.gam.data.remote

import com.bellalia.gam.data.model.HistoryList
import com.bellalia.gam.data.model.req.ChangePlanReqModel
import com.bellalia.gam.data.model.req.ConfirmGooglePayOrderReqModel
import com.bellalia.gam.data.model.req.CreateAdyenOrderReqModel
import com.bellalia.gam.data.model.req.CreateGooglePayOrderReqModel
import com.bellalia.gam.data.model.req.InviteCodeLoginReqModel
import com.bellalia.gam.data.model.req.LoginReqModel
import com.bellalia.gam.data.model.resp.CheckUserRespModel
import com.bellalia.gam.data.model.resp.ConfirmGooglePayOrderRespModel
import com.bellalia.gam.data.model.resp.CreateAdyenOrderRespModel
import com.bellalia.gam.data.model.resp.CreateGooglePayOrderRespModel
import com.bellalia.gam.data.model.resp.InviteCodeLoginRespModel
import com.bellalia.gam.data.model.resp.LoginRespModel
import com.bellalia.gam.data.model.resp.QueryEmailRespModel
import com.bellalia.gam.data.model.resp.QueryOrderStatusRespModel
import com.bellalia.gam.data.model.resp.QueryPremiumInfoRespModel
import com.bellalia.gam.data.model.resp.QueryPrivacyRespModel
import com.bellalia.gam.data.model.resp.QueryServersRespModel
import com.bellalia.gam.data.model.resp.QueryUserInfoRespModel
import com.bellalia.gam.data.model.resp.QueryVersionRespModel
import com.bellalia.gam.data.model.resp.UpgradePlanRespModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve against the host root, dropping any path the base URL has.
 */
interface ServerService {

    @GET("/node/list")
    suspend fun getServers(): BaseResult<QueryServersRespModel>

    /**
     * With Any as the type, Gson fills data with a map, list, string, number or boolean, whatever
     * the JSON holds.
     */
    @POST("/user/check")
    suspend fun checkUser(): BaseResult<Any>

    /**
     * Both values go in the query string as device_code and package_names, and Retrofit
     * URL-encodes them.
     */
    @GET("/user/record")
    suspend fun recordUser(
        @Query("device_code") deviceCode: String,
        @Query("package_names") packageNames: String,
    ): BaseResult<Any>

    /**
     * The Gson converter serializes the request model into a JSON body.
     */
    @POST("/user/login")
    suspend fun login(@Body reqModel: LoginReqModel): BaseResult<LoginRespModel>

    @GET("/user/info")
    suspend fun queryUserInfo(): BaseResult<QueryUserInfoRespModel>

    @POST("/user/yzm")
    suspend fun inviteCodeLogin(@Body reqModel: InviteCodeLoginReqModel): BaseResult<InviteCodeLoginRespModel>

    @GET("/config/privacy")
    suspend fun queryPrivacy(): BaseResult<QueryPrivacyRespModel>

    /**
     * Sent as the query parameters package_names and version.
     */
    @GET("/common/checkupdates")
    suspend fun queryVersion(
        @Query("package_names") packageNames: String,
        @Query("version") version: String,
    ): BaseResult<QueryVersionRespModel>


    @POST("/subscription/list")
    suspend fun queryPremiumInfo(): BaseResult<QueryPremiumInfoRespModel>

    @POST("/subscription/change")
    suspend fun upgradePlan(@Body body: ChangePlanReqModel): BaseResult<UpgradePlanRespModel>

    /**
     * Sends the same model type as upgradePlan but expects no typed payload back.
     */
    @POST("/subscription/surechange")
    suspend fun confirmUpgradePlan(@Body body: ChangePlanReqModel): BaseResult<Any>

    @POST("/order/history")
    suspend fun getHistory(): BaseResult<HistoryList>

    /**
     * Uses the same method and path as checkUser, but data is parsed into CheckUserRespModel
     * instead of Any.
     */
    @POST("/user/check")
    suspend fun userCheck(): BaseResult<CheckUserRespModel>

    //Adyen
    @POST("/adyen/create")
    suspend fun createAdyenOrder(@Body body: CreateAdyenOrderReqModel): BaseResult<CreateAdyenOrderRespModel>

    /**
     * The session id is sent as the session_id query parameter.
     */
    @GET("/order/orderstatus")
    suspend fun queryAdyenOrderStatus(@Query("session_id") sessionId: String): BaseResult<QueryOrderStatusRespModel>

    // Google
    @POST("/google/create")
    suspend fun createGoogleOrder(@Body body: CreateGooglePayOrderReqModel): BaseResult<CreateGooglePayOrderRespModel>

    /**
     * Having no leading slash, this path resolves relative to the base URL's path, unlike the
     * others.
     */
    @POST("google/confirm")
    suspend fun confirmGoogleOrder(@Body body: ConfirmGooglePayOrderReqModel): BaseResult<ConfirmGooglePayOrderRespModel>

    @GET("/config/info")
    suspend fun queryEmail(): BaseResult<QueryEmailRespModel>

    /**
     * Returns no typed payload, so only the envelope's code and message describe the outcome.
     */
    @POST("/subscription/cancel")
    suspend fun cancelRenewal(): BaseResult<Any>
}
