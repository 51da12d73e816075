/*
 * Hosts the navigation graph and side drawer, and connects Google sign-in and invitation-code
 * login to MainViewModel. It also reacts to view-model callbacks for upgrades, plan refresh and
 * blocked users. onCreate binds the layout first, then registers the token receiver, sign-in
 * listener, views and view-model hooks, and only then calls initData, so every callback exists
 * before any request starts. A one-second CountDownTimer adds elapsed milliseconds to
 * viewModel.timePast, and other screens start and stop it through startTimer and stopTimer. The
 * upgrade dialog drives UpgradeManager downloads, and isUpgrade blocks the confirm and cancel
 * buttons while a download runs.
 */
package com.bellalia.gam

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.bellalia.gam.data.model.req.LoginReqModel
import com.bellalia.gam.databinding.ActivityMainBinding
import com.bellalia.gam.databinding.LayoutCustomizeDialogUpdateBinding
import com.bellalia.gam.fragment.VPN_STATUS_SHUTDOWN
import com.bellalia.gam.manager.BuildManager
import com.bellalia.gam.manager.ChannelManager
import com.bellalia.gam.manager.GoogleIdManager
import com.bellalia.gam.manager.OnGoogleSignInListener
import com.bellalia.gam.manager.OnUpgradeDownloadListener
import com.bellalia.gam.manager.ToastManager
import com.bellalia.gam.manager.UpgradeManager
import com.bellalia.gam.util.CustomDialogV2
import com.bellalia.gam.util.SPConstants
import com.bellalia.gam.util.SpUtils
import com.bellalia.gam.util.ToastUtils
import com.bellalia.gam.viewmodel.MainViewModel
import com.bellalia.gam.viewmodel.UpdateDialogViewModel
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.material.navigation.NavigationView

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Lazy, so GoogleIdManager is built on first use, once the activity exists.
     */
    private val googleIdManager by lazy { GoogleIdManager(this) }
    private val viewModel: MainViewModel by viewModels()
    private val upgradeVm: UpdateDialogViewModel by viewModels()

    // Renamed on the JVM so it does not clash with Context.getDeviceId()
    @get:JvmName("getDeviceId_2")
    val deviceId: String by lazy { BuildManager.androidId }
    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Kept so onDestroy can unregister the same instance that initTokenExpireReceiver registered.
     */
    private var tokenExpiredReceiver: TokenExpiredBroadcastReceiver? = null

    private lateinit var navController: NavController
    /**
     * Created in onCreate and shared by startTimer, stopTimer and onDestroy.
     */
    var timer: CountDownTimer? = null
    /**
     * Starts true, so the first startTimer call actually starts the timer.
     */
    var timerIsStop = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.data = viewModel
        initTokenExpireReceiver()
        initGoogleSignInManager()
        initView()
        initViewModel()
        // A Long.MAX_VALUE duration means the timer in practice only stops through cancel. Each
        // tick adds 1000 ms and treats a null value as 0, so after three ticks timePast holds
        // 3000.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.timePast.value = (viewModel.timePast.value ?: 0L) + 1000
            }

            override fun onFinish() {
                timerIsStop = true
            }
        }
        // Runs after the timer and all view-model hooks exist, because the requests it starts may
        // call them.
        initData()
    }

    /**
     * On API 33 and above, RECEIVER_NOT_EXPORTED keeps other apps from delivering the
     * "token_expired" broadcast. Older versions use the plain overload.
     */
    private fun initTokenExpireReceiver() {
        tokenExpiredReceiver = TokenExpiredBroadcastReceiver()
        val filter = IntentFilter("token_expired")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tokenExpiredReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(tokenExpiredReceiver, filter)
        }
    }

    private fun initGoogleSignInManager() {
        googleIdManager.setGoogleSignInListener(object : OnGoogleSignInListener {
            // Builds the login request from the Google credential: the credential id is the email,
            // missing given or family names become empty strings, and the package name is sent as
            // a fixed string.
            override fun onSignInSuccess(credential: GoogleIdTokenCredential) {
                val avatar = credential.profilePictureUri.toString()
                val givenName = credential.givenName ?: ""
                val familyName = credential.familyName ?: ""
                val email = credential.id
                viewModel.login(
                    LoginReqModel(
                        email,
                        deviceId,
                        avatar,
                        "com.bellalia.gam",
                        givenName,
                        familyName
                    )
                )
            }

            override fun onSignInError(error: String) {
                ToastManager.toast("Google onSignInError $error")
            }
        })
    }

    private fun initView() {
        // All drawer views below are looked up with safe calls, so a view missing from the layout
        // just gets no listener.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        drawerLayout = findViewById(R.id.drawer_layout)
        navController = navHostFragment.navController
        navigationView.setupWithNavController(navController)
        drawerLayout.findViewById<TextView>(R.id.tv_show_history)?.setOnClickListener {
            // History opens only after login. Otherwise the tap does nothing and the drawer stays
            // open.
            if (viewModel.hasLogin.value == true) {
                drawerLayout.closeDrawers()
                navController.navigate(R.id.action_homeFragment_to_historyFragment)
            }
        }

        drawerLayout.findViewById<LinearLayout>(R.id.ll_upgrade_to_pro)?.setOnClickListener {
            drawerLayout.closeDrawers()
            navController.navigate(R.id.action_homeFragment_to_premiumFragment)
        }

        drawerLayout.findViewById<TextView>(R.id.tv_show_premium)?.setOnClickListener {
            drawerLayout.closeDrawers()
            navController.navigate(R.id.action_homeFragment_to_premiumFragment)
        }
        drawerLayout.findViewById<TextView>(R.id.tv_contact)?.setOnClickListener {
            drawerLayout.closeDrawers()
            // The contact address comes from SpUtils. If none is stored, the tap only closes the
            // drawer.
            SpUtils.getString(SPConstants.EMAIL,null)?.let {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:$it")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
                intent.putExtra(Intent.EXTRA_TEXT, "Email message goes here")
                startActivity(Intent.createChooser(intent,"Send mail..."))
            }
        }
        drawerLayout.findViewById<TextView>(R.id.tv_show_privacy)?.setOnClickListener {
            drawerLayout.closeDrawers()
            navController.navigate(R.id.action_homeFragment_to_privacyFragment)
        }

        // Both login views start the same Google sign-in flow.
        drawerLayout.findViewById<RelativeLayout>(R.id.rl_login)?.setOnClickListener {
            onGoogleSignIn()
        }
        drawerLayout.findViewById<LinearLayout>(R.id.ll_login)?.setOnClickListener {
            onGoogleSignIn()
        }
        binding.btnInvitationCodeLogin.setOnClickListener {
            showInviteCodeDialog()
        }
        // Logout clears the stored Google credential, signs out in the view model and sets the VPN
        // status to shut down.
        binding.llLogout.setOnClickListener {
            onClearGoogleSignIn()
            viewModel.signOut()
            viewModel.vpnStatus.value = VPN_STATUS_SHUTDOWN
        }
    }

    private fun initViewModel() {
        // Called by the view model with the enforced version code, download URL and version name.
        // A null code is checked as an empty string. The dialog appears only when an upgrade is
        // needed, the URL is not blank and no upgrade dialog is showing, which prevents stacked
        // dialogs on repeated checks.
        viewModel.funDownloadAPK = { enforceVersionCode, enforceDownUrl, enforceVersionName ->
            val enforceUpgrade = upgradeManager.isNeedUpgrade(enforceVersionCode ?: "")
            val enforceForce = upgradeManager.isForceUpgrade(enforceVersionCode ?: "")
            if (enforceUpgrade) {
                if (enforceDownUrl.isNullOrBlank()) {
                    ToastUtils.toast("Version check failed")
                } else if (upgradeDialog?.isShowing != true) {
                    showUpgradeDialog(enforceForce, enforceDownUrl)
                }
            }
        }
        // True refreshes the plan from the server, and false clears the cached plan.
        viewModel.updateUserPlan.observe(this) {
            if (it) {
                viewModel.queryUserPlanInfo()
            } else {
                viewModel.userPlan.value = null
            }
        }
        // For a blocked user, the app shows a toast and finishes. The finish override also stops
        // the timer.
        viewModel.funUserDisable = {
            ToastUtils.toast("you are not allowed to use this App in your country")
            finish()
        }
    }

    private fun initData() {
        // The version check runs only for the channel ChannelManager.isAdyenVersion reports, so no
        // other build shows the upgrade dialog from here.
        if (ChannelManager.isAdyenVersion()) {
            viewModel.checkVersion()
        }
        viewModel.recordUser(deviceId)
        viewModel.queryEmail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recreated activity starts its own timer, so this one stops with it.
        timer?.cancel()
        tokenExpiredReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * An inner class, so it can reach navController, viewModel and the sign-in helpers of this
     * activity.
     */
    inner class TokenExpiredBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onClearGoogleSignIn()
            viewModel.signOut()
            navController.navigateUp()
        }
    }

    /**
     * Dims what is behind the given decor view by 0.6. A null view does nothing. The cast assumes
     * the view is attached directly to a window.
     */
    fun startBgAnimation(decorView: View?) {
        decorView?.run {
            val params = layoutParams as WindowManager.LayoutParams
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.6f
            val wm: WindowManager = this@MainActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.updateViewLayout(this, params)
        }
    }

    /**
     * Repeated calls while the timer is running are ignored, so counting never restarts midway.
     */
    fun startTimer() {
        if (timerIsStop) {
            timer?.start()
            timerIsStop = false
        }
    }

    /**
     * Resets timePast to 0, so the next startTimer counts from zero.
     */
    fun stopTimer() {
        timer?.cancel()
        viewModel.timePast.value = 0L
        timerIsStop = true
    }

    /**
     * Makes sure elapsed time is reset whenever the activity finishes, including through
     * funUserDisable.
     */
    override fun finish() {
        super.finish()
        stopTimer()
    }

    override fun onBackPressed() {
        // On the home screen, back sends the app to the background instead of closing it
        if (navController.currentDestination?.id == R.id.navigation_home) {
            moveTaskToBack(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * login runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    private fun onGoogleSignIn() {
        lifecycleScope.launch {
            googleIdManager.login()
        }
    }

    private fun onClearGoogleSignIn() {
        lifecycleScope.launch {
            googleIdManager.clearCredential()
        }
    }

    fun showDrawer() {
        drawerLayout.openDrawer(Gravity.START)
    }

    fun enableDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun disableDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Shows an input dialog. A blank code is ignored, and the dialog closes either way.
     */
    private fun showInviteCodeDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Input invitation code")
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.edit_invite_code_login, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setPositiveButton("Sure") { dialog, id ->
            val customCode = dialogView.findViewById<EditText>(R.id.et_invite_code).text.toString()
            if (customCode.isNotBlank()) {
                viewModel.inviteCodeLogin(customCode)
            }
            dialog.dismiss()
        }
        dialogBuilder.setNegativeButton("Cancel") { dialog, id ->
            dialog.dismiss()
        }
        dialogBuilder.show()
    }

    /**
     * Shared by the upgrade check in initViewModel and by downloadApk.
     */
    private val upgradeManager by lazy { UpgradeManager(this) }
    private var updateDialog: CustomDialogV2<LayoutCustomizeDialogUpdateBinding>? = null
    private var upgradeDialog: CustomDialogV2<LayoutCustomizeDialogUpdateBinding>? = null

    /**
     * Written by the download listener callbacks and read by the dialog's click handlers.
     */
    @Volatile
    private var isUpgrade = false

    /**
     * A blank URL only shows a toast. The dialog cannot be cancelled by back or an outside touch.
     * Each call replaces the upgradeDialog reference.
     */
    private fun showUpgradeDialog(isForce: Boolean, url: String) {
        if (url.isBlank()) {
            ToastUtils.toast("Download url is empty")
            return
        }
        upgradeDialog = CustomDialogV2<LayoutCustomizeDialogUpdateBinding>(this@MainActivity, resId = R.layout.layout_customize_dialog_update).apply {
            setCancelable(false)
        }
        upgradeDialog?.show()
        // Binding setup runs after show, once the dialog view exists.
        upgradeDialog?.deployAfterShow(this@MainActivity) { binding ->
            binding.data = upgradeVm
            binding.tvConfirm.setOnClickListener {
                // While a download runs, repeated confirm taps are ignored, which prevents
                // parallel downloads.
                if (!isUpgrade) {
                    upgradeVm.confirm.value = "请稍等"
                    downloadApk(binding, url)
                }
            }
            binding.tvCancel.setOnClickListener {
                // Cancel is also ignored during a download, so the dialog stays up until the
                // download completes or fails.
                if (!isUpgrade) {
                    upgradeDialog?.dismiss()
                }
            }
            upgradeVm.force.value = isForce
        }
    }

    /**
     * Updates both the view model and the progress bar directly while UpgradeManager reports
     * progress.
     */
    private fun downloadApk(
        customizeDialogUpdateBinding: LayoutCustomizeDialogUpdateBinding,
        url: String
    ) {
        upgradeManager.upgrade(url, object : OnUpgradeDownloadListener {
            override fun onStart() {
                isUpgrade = true
                upgradeVm.confirm.value = "准备下载"
                upgradeVm.isUpdating.value = true
                customizeDialogUpdateBinding.progress.progress = 0
                customizeDialogUpdateBinding.progress.max = 100
            }

            override fun onProgress(progress: Float, total: Long) {
                // progress is a fraction. For example, 0.456 becomes 45.6 and rounds to 46, shown
                // as "46%".
                val pi = (progress * 100).roundToInt()
                upgradeVm.confirm.value = "$pi%"
                upgradeVm.progressStr.value = "$pi%"
                customizeDialogUpdateBinding.progress.progress = pi
                customizeDialogUpdateBinding.progress.max = 100
            }

            override fun onComplete(file: File) {
                isUpgrade = false
                upgradeVm.confirm.value = "更新"
                upgradeVm.isUpdating.value = false
                // isUpgrade is cleared before install, so the buttons work again if installation
                // does not replace the app.
                upgradeManager.install(file.path)
            }

            // Resets the state so the user can tap confirm to retry.
            override fun onError(throwable: Throwable) {
                isUpgrade = false
                upgradeVm.confirm.value = "更新"
                upgradeVm.isUpdating.value = false
            }
        })
    }
}
