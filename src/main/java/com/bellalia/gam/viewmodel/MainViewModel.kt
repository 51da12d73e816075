/*
 * Keeps the app's login state, profile fields, plan label and timer text as LiveData. Most of it
 * is derived through map from UserManager.userLiveData or from this class's own MutableLiveData.
 * Each network action calls repository inside withScope and withSyncRequest, then handles the
 * result in an autoCheck onSuccess block. On success, results go to SpUtils, userPlan,
 * UserManager, or the funDownloadAPK callback that the UI assigns. inviteCodeLogin chains into
 * login, and signOut clears UserManager, so every user-derived value updates through its map.
 */
package com.bellalia.gam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bellalia.gam.data.Repository
import com.bellalia.gam.data.model.req.InviteCodeLoginReqModel
import com.bellalia.gam.data.model.req.LoginReqModel
import com.bellalia.gam.data.model.resp.CheckUserRespModel
import com.bellalia.gam.data.model.resp.LoginRespModel
import com.bellalia.gam.data.model.resp.QueryUserInfoRespModel
import com.bellalia.gam.data.params.User
import com.bellalia.gam.data.remote.autoCheck
import com.bellalia.gam.data.remote.withSyncRequest
import com.bellalia.gam.manager.UserManager
import com.bellalia.gam.util.SPConstants
import com.bellalia.gam.util.SpUtils
import com.bellalia.gam.util.TimeUtil
import com.bellalia.gam.util.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(private val repository: Repository) : BaseViewModel2() {
    //全局更新时间
    var timePast: MutableLiveData<Long> = MutableLiveData(0)
    /**
     * Recomputed whenever timePast is set; the first value comes from the initial 0.
     */
    var timeStr = timePast.map {
        TimeUtil.convertToTimeString(it)
    }

    // VPN连接状态，用于观察VPN是否连接
    var vpnStatus = MutableLiveData<Int>()

    // 更新apk所需的方法
    var funDownloadAPK: ((isForceUpdate: String?, link: String?, content: String?) -> Unit)? = null
    var funUserDisable: (() -> Unit)? = null

    //登陆
    var hasLogin: LiveData<Boolean> = UserManager.userLiveData.map {
        // Recomputed on every userLiveData emission: a user that fails isValid gives false here
        // and null in the avatar, name and email maps below, so after signOut those fields hold no
        // old profile data.
        it.isValid()
    }

    var userAvatar = UserManager.userLiveData.map {
        if (it.isValid()) {
            it.avatar
        } else null
    }

    var userName: LiveData<String?> = UserManager.userLiveData.map {
        if (it.isValid()) {
            it.userName
        } else null
    }

    var userEmail: LiveData<String?> = UserManager.userLiveData.map {
        if (it.isValid()) {
            it.email
        } else null
    }

    //升级套餐请求标记
    var updateUserPlan: LiveData<Boolean> = hasLogin.map {
        // Passes the hasLogin value through unchanged, so it emits each time hasLogin emits.
        it
    }

    //套餐
    val userPlan = MutableLiveData<QueryUserInfoRespModel?>()
    var upgradeButtonStr = userPlan.map {
        // For example, a valid plan with typeName "Monthly" gives "Monthly is in effect", while a
        // null or invalid plan gives "Upgrade to PRO".
        if (it != null && it.isValid()) {
            "${it.typeName} is in effect"
        } else {
            "Upgrade to PRO"
        }
    }

    // 检查版本更新
    fun checkVersion() {
        withScope(showLoading = false) {
            // The package name and version sent are fixed literals, so the version must be edited
            // here for each release.
            val result = withSyncRequest {
                repository.getVersion(
                    package_names = "com.bellalia.gam",
                    version = "0.0.8"
                )
            }
            result.autoCheck {
                onSuccess {
                    // content is always passed as null, and nothing happens if the UI has not set
                    // funDownloadAPK before this runs.
                    funDownloadAPK?.invoke(it.is_update, it.url, null)
                }
            }
        }
    }

    // 记录用户
    fun recordUser(deviceId: String) {
        withScope(showLoading = false) {
            // The response is neither checked nor kept, so a failed record has no effect on the
            // UI.
            withSyncRequest {
                repository.recordUser(
                    device_code = deviceId,
                    package_names = "com.bellalia.gam",
                )
            }
        }
    }

    // 查询邮箱
    fun queryEmail() {
        withScope(showLoading = false) {
            val result = withSyncRequest { repository.queryEmail() }
            result.autoCheck {
                onSuccess {
                    // Stored under SPConstants.EMAIL, where later reads from SpUtils can find it.
                    SpUtils.putString(SPConstants.EMAIL, it.email)
                }
            }
        }
    }

    //邀请码登录
    fun inviteCodeLogin(inviteCode: String) {
        val req = InviteCodeLoginReqModel(yzm = inviteCode)
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.inviteCodeLogin(req) }
            result.autoCheck {
                onSuccess {
                    // The invite-code response is turned into a normal login request. Any null
                    // field becomes an empty string, and deviceCode is passed as device_code.
                    // login() then runs in its own scope, so a second loading request starts.
                    val req = LoginReqModel(
                        email = it.email ?: "",
                        device_code = it.deviceCode ?: "",
                        avatar_url = it.avatarUrl ?: "",
                        package_names = "GamVPN",
                        first_name = it.firstName ?: "",
                        last_name = it.lastName ?: ""
                    )
                    login(req)
                }
            }
        }
    }

    // 登陆
    fun login(req: LoginReqModel) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.login(req) }
            result.autoCheck {
                onSuccess {
                    // The stored User is built mostly from the request fields, not the response.
                    val user = convert(req, it)
                    if (user.isValid()) {
                        UserManager.updateUser(user)
                    } else {
                        // UserManager is left unchanged, so hasLogin keeps its previous value.
                        ToastUtils.toast("Login failed")
                    }
                }
            }
        }
    }

    // 验证用户
    fun checkUser(action: (CheckUserRespModel) -> Unit) {
        withScope(showLoading = true) {
            val result = withSyncRequest { repository.userCheck() }
            result.autoCheck {
                onSuccess {
                    // The caller's action runs only on a successful result; it never runs on
                    // failure.
                    action(it)
                }
            }
        }
    }

    // 查询用户信息
    fun queryUserPlanInfo() {
        withScope(showLoading = false) {
            val result = withSyncRequest { repository.queryUserInfo() }
            result.autoCheck {
                onSuccess {
                    // Setting this updates upgradeButtonStr through its map.
                    userPlan.value = it
                }
            }
        }
    }

    // 登出
    fun signOut() {
        UserManager.clearUser()
    }


    /**
     * Only token comes from the response, and a null token becomes an empty string. Avatar, names
     * and email are copied from the request.
     */
    private fun convert(req: LoginReqModel, resp: LoginRespModel): User {
        return User(
            token = resp.token ?: "",
            avatar = req.avatar_url,
            firstName = req.first_name,
            lastName = req.last_name,
            email = req.email
        )
    }
}
