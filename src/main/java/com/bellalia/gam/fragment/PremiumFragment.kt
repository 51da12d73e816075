/*
 * Shows the membership tiers as three radio tabs over a plan list, turns the signed-in user's
 * current tier into one buy, renewal, upgrade or blocked state for a single button, and starts
 * purchases from it. Changing tabs pushes that tier's description, plans and type into
 * PremiumViewModel, and an observer on the type compares it with the user's type to set the button
 * text and status. A buy click opens an order summary and asks the view model to create a Google
 * or Adyen order; the view model then calls back into onGooglePay or onAdyenPay, which hand off to
 * PayManager. PayManager's listeners confirm the order through the view model, show a success
 * popup and re-query premium info, whose funAllDataReady callback re-checks the last tab so the
 * whole screen rebuilds.
 */
package com.bellalia.gam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellalia.gam.MainActivity
import com.bellalia.gam.R
import com.bellalia.gam.adapter.PremiumPlanAdapter
import com.bellalia.gam.data.model.Plan
import com.bellalia.gam.data.model.req.ChangePlanReqModel
import com.bellalia.gam.data.model.req.CreateAdyenOrderReqModel
import com.bellalia.gam.data.model.req.CreateGooglePayOrderReqModel
import com.bellalia.gam.databinding.FragmentPremiumBinding
import com.bellalia.gam.manager.BasicPayManager
import com.bellalia.gam.manager.LogManager
import com.bellalia.gam.manager.OnAdyenPurchaseListener
import com.bellalia.gam.manager.OnGooglePurchaseListener
import com.bellalia.gam.manager.PayManager
import com.bellalia.gam.manager.ToastManager
import com.bellalia.gam.manager.UserManager
import com.bellalia.gam.util.CancelRenewalPopupWindow
import com.bellalia.gam.util.OrderSummaryPopupWindow
import com.bellalia.gam.util.PaySuccessPopupWindow
import com.bellalia.gam.util.UpgradePlanPreviewPopupWindow
import com.bellalia.gam.util.show
import com.bellalia.gam.viewmodel.BUTTON_STATUS_ALREADY_HAVE
import com.bellalia.gam.viewmodel.BUTTON_STATUS_BUY_NOW
import com.bellalia.gam.viewmodel.BUTTON_STATUS_RENEWAL
import com.bellalia.gam.viewmodel.BUTTON_STATUS_UPGRADE
import com.bellalia.gam.viewmodel.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PremiumFragment : Hilt_PremiumFragment() {

    /**
     * Set in onCreateView, and navController in initView; touching any of these lateinit fields
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentPremiumBinding
    private lateinit var premiumRecyclerView: RecyclerView
    private lateinit var premiumAdapter: PremiumPlanAdapter
    private lateinit var navController: NavController

    /**
     * Lazy, so requireActivity is only called once the fragment is attached; the first access is
     * bindOnCreate in onCreate.
     */
    private val payManager : PayManager by lazy {
        PayManager(requireActivity(), this, this)
    }
    private val viewModel: PremiumViewModel by viewModels()

    /**
     * Radio id of the tier tab last checked; it starts on the first tab and is re-checked by
     * funAllDataReady after every refresh, so the screen stays on the same tier.
     */
    private var lastSelectPlan = R.id.rb1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are registered in onCreate, once per fragment instance, and must be in place
        // before any pay call from onGooglePay or onAdyenPay.
        payManager.bindOnCreate()

        // 设置谷歌支付监听
        payManager.setGooglePurchaseListener(object : OnGooglePurchaseListener {
            // Confirms the token and refreshes, but unlike onPurchaseComplete it neither clears
            // the loading flag nor shows the success popup.
            override fun onContinuePurchase(id: String, orderNo: String, token: String) {
                viewModel.confirmGoogleOrder(id, token) {
                    LogManager.devInfo(label = "onContinuePurchase", text = "confirmGoogleOrder")
                    viewModel.queryPremiumInfo() // 这里应该是刷新所有界面数据
                }
            }

            override fun onPurchaseComplete(id: String, orderNo: String, token: String) {
                viewModel.confirmGoogleOrder(id, token) {
                    // Clears the loading flag that onGooglePay set before starting the Google
                    // flow.
                    viewModel.dataLoading.value = false
                    LogManager.devInfo(label = "onPurchaseComplete", text = "confirmGoogleOrder")
                    showPaySuccessDialog()
                    viewModel.queryPremiumInfo() // 这里应该是刷新所有界面数据
                }
            }

            override fun onPurchaseError(id: String, orderNo: String, error: String) {
                // On failure the loading flag is cleared so the screen is not left in its loading
                // state, and the error text is shown as is.
                viewModel.dataLoading.value = false
                ToastManager.toast(error)
            }

        })

        // 设置Adyen支付监听
        payManager.setAdyenPurchaseListener(object : OnAdyenPurchaseListener {
            override fun onPurchaseError(id: String, sessionData: String, error: String) {
                // Same failure handling as the Google listener: end loading, show the message.
                viewModel.dataLoading.value = false
                ToastManager.toast(error)
            }

            override fun onDropInError(error: String) {
                viewModel.dataLoading.value = false
                ToastManager.toast(error)
            }

            override fun onDropInSuccess(sessionId: String, sessionData: String) {
                // Confirms by session id only; sessionData is not used here.
                viewModel.confirmAdyenOrder(sessionId) {
                    showPaySuccessDialog()
                    viewModel.queryPremiumInfo() // 这里应该是刷新所有界面数据
                }
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view lifecycle owner lets layout bindings observe view model LiveData only while
        // this view exists.
        binding = FragmentPremiumBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            data = viewModel
        }
        premiumRecyclerView = binding.planRv
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewModel()
        // initViewModel must run first so funAllDataReady is set before this first query finishes
        // and checks a tab.
        viewModel.queryPremiumInfo()
    }

    private fun initView() {
        (requireActivity() as MainActivity).disableDrawer()
        navController = NavHostFragment.findNavController(this)

        initPremiumRv()

        binding.ivBack.setOnClickListener { navController.navigateUp() }

        // Each tab copies its tier's desc, plans and type into the view model. If that tier item
        // is null, the list becomes empty and the type null, which makes the observer below fall
        // back to "Buy now".
        binding.rg.setOnCheckedChangeListener { _, checkId ->
            when(checkId) {
                R.id.rb1 -> {
                    viewModel.desc.value = viewModel.standardItem?.desc
                    premiumAdapter.data = viewModel.standardItem?.getPlan() ?: emptyList()
                    viewModel.currentPlanType.value = viewModel.standardItem?.type
                    lastSelectPlan = R.id.rb1
                }
                R.id.rb2 -> {
                    viewModel.desc.value = viewModel.premiumItem?.desc
                    premiumAdapter.data = viewModel.premiumItem?.getPlan() ?: emptyList()
                    viewModel.currentPlanType.value = viewModel.premiumItem?.type
                    lastSelectPlan = R.id.rb2
                }
                R.id.rb3 -> {
                    viewModel.desc.value = viewModel.ultimateItem?.desc
                    premiumAdapter.data = viewModel.ultimateItem?.getPlan() ?: emptyList()
                    viewModel.currentPlanType.value = viewModel.ultimateItem?.type
                    lastSelectPlan = R.id.rb3
                }
            }
        }

        binding.tvBuy.setOnClickListener {
            // The login check comes before any button status is looked at, so a logged-out user
            // always gets only the toast.
            if (!UserManager.isLogin()) { ToastManager.toast("Please login first"); return@setOnClickListener }

            // A null status matches no branch, so the click does nothing.
            when(viewModel.buttonStatus.value) {
                BUTTON_STATUS_BUY_NOW, BUTTON_STATUS_RENEWAL -> {
                    // 没有套餐 Buy now／有套餐 Renewal 才执行支付逻辑
                    // 判断当前选择的套餐是哪个
                    val selectPlan = premiumAdapter.data.find { it.selected }
                    if (selectPlan != null) {
                        showPayDialog(selectPlan)
                    } else {
                        ToastManager.toast("Please select a plan first")
                    }
                }
                BUTTON_STATUS_ALREADY_HAVE -> {
                    // 已经有更高级的套餐，不做处理
                }
                BUTTON_STATUS_UPGRADE -> {
                    // 考虑用户想换另外一个套餐，则应该提示价格，前置提示
                    viewModel.upgradePlan(ChangePlanReqModel(viewModel.currentPlanType.value.toString()))
                }
            }
        }

        binding.tvCancelRenewal.setOnClickListener { view ->
            CancelRenewalPopupWindow.Builder()
                .setContext(requireActivity() as MainActivity)
                .setOnConfirmListener {
                    // After renewal is cancelled the info is re-queried, so the renewal state and
                    // button text are rebuilt.
                    viewModel.cancelRenewal {
                        viewModel.queryPremiumInfo() // 界面刷新
                    }
                }
                .build().show(view)
        }
    }

    /**
     * Item clicks only move the selected flag; the purchase reads that flag later from
     * premiumAdapter.data when tvBuy is clicked.
     */
    private fun initPremiumRv() {
        premiumRecyclerView.layoutManager = LinearLayoutManager(context)
        premiumAdapter = PremiumPlanAdapter() // 初始化为空列表，后续设置数据
        premiumAdapter.setOnItemClickListener(object : PremiumPlanAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                // 执行刷新刷新选中按钮
                premiumAdapter.updateSelectedStatus(position)

            }

        })
        premiumRecyclerView.adapter = premiumAdapter
    }

    private fun initViewModel() {
        viewModel.funAllDataReady = {
            // Runs once all data is ready and checks the tab last chosen, rb1 on first load, so a
            // refresh after a purchase or upgrade stays on the tier the user was viewing. Clearing
            // first makes checking the same tab run the listener again, so the button follows the
            // new plan.
            binding.rg.clearCheck()
            binding.rg.check(lastSelectPlan)
            viewModel.dataInit.value = false
        }

        // The view model invokes these once an order has been created, passing the product id with
        // the order number or the Adyen session data.
        viewModel.funContinueAdyenPay = this::onAdyenPay
        viewModel.funContinueGooglePay = this::onGooglePay

        // The type given here is passed back unchanged to confirmUpgradePlan, and the model
        // supplies the old and new plan names and day counts shown in the popup.
        viewModel.funShowUpgradePlanPreview = { type, model ->
            UpgradePlanPreviewPopupWindow.Builder()
                .setContext(requireActivity() as MainActivity)
                .setCurrentPlan(model.old_type_name)
                .setTargetPlan(model.new_type_name)
                .setRemainingTime(model.old_day)
                .setRemainingTimeAfter(model.new_day)
                .setOnConfirmListener {
                    viewModel.confirmUpgradePlan(type)
                }
                .build().show(binding.tvBuy)
        }
        // The re-query ends in funAllDataReady, so the button is recomputed against the user's new
        // tier.
        viewModel.funShowUpgradePlanSuccess = {
            showUpgradeSuccessDialog()
            viewModel.queryPremiumInfo()
        }

        // Decides the button from the user's tier and the tab's tier as integers. With user type
        // "1": tab type 3 gives an upgrade, tab 1 gives Renewal, and user 3 on tab 2 gives
        // "Already have a better package". If the user is null or the type does not parse, the let
        // block is skipped and the button keeps its previous text and status.
        viewModel.currentPlanType.observe(viewLifecycleOwner) { currentPlanType ->
            if (currentPlanType == null || viewModel.userHasPlan.value != true) {
                viewModel.buttonStr.value = "Buy now"
                viewModel.buttonStatus.value = BUTTON_STATUS_BUY_NOW
                return@observe
            }

            // 比较用户信息里面目前的套餐等级和当前界面上选择的套餐等级（类型）
            // 低等级套餐 -> 高等级套餐
            // 高等级套餐 -> 低等级套餐
            // 相同等级套餐 -> 相同等级套餐
            viewModel.user.value?.type?.toIntOrNull()?.let { usedPlanType ->
                if (usedPlanType < currentPlanType) {
                    // 低级变高级，可近距离转换
                    val targetPlanName = when {
                        // The target name comes from whichever tier item has the selected type,
                        // checked in order; with no match the text shows "Unknown".
                        viewModel.standardItem?.type == currentPlanType -> viewModel.standardItem?.name
                        viewModel.premiumItem?.type == currentPlanType -> viewModel.premiumItem?.name
                        viewModel.ultimateItem?.type == currentPlanType -> viewModel.ultimateItem?.name
                        else -> "Unknown"
                    }
                    viewModel.buttonStr.value = "Change plan to $targetPlanName"
                    viewModel.buttonStatus.value = BUTTON_STATUS_UPGRADE
                } else if (usedPlanType > currentPlanType) {
                    // 高级变低级，无法转换
                    viewModel.buttonStr.value = "Already have a better package"
                    viewModel.buttonStatus.value = BUTTON_STATUS_ALREADY_HAVE
                } else {
                    // 相同类型
                    viewModel.buttonStr.value = "Renewal"
                    viewModel.buttonStatus.value = BUTTON_STATUS_RENEWAL
                }
            }

        }
    }

    /*
    * 显示支付弹框
    * */
    private fun showPayDialog(plan: Plan?) {
        // Treated as false when the view model has not set it yet.
        val canAutoRenewal = (viewModel.userPlanCanCancelAutoRenewal.value ?: false)
        // Picks which payment method the summary shows; createPayOrder makes the same check again
        // to choose the order type.
        val isGooglePay = BasicPayManager.isGooglePay()

        // From tvBuy the plan is never null, so the toast branch only runs for other callers.
        if (plan != null) {
            OrderSummaryPopupWindow.Builder()
                .setContext(requireActivity() as MainActivity)
                .isGooglePay(isGooglePay)
                .setDataSource(plan)
                .setCanAutoRenewal(canAutoRenewal)
                .setOnConfirmListener { selectedPlan, isRenewal ->
                    if(selectedPlan!=null) createPayOrder(plan, isRenewal)
                }
                .build().show(binding.tvBuy)

        } else {
            ToastManager.toast("Please select a plan first")
        }
    }

    private fun createPayOrder(plan: Plan, isRenewal: Boolean) {
        if (BasicPayManager.isGooglePay()) {
            // Google orders carry only the plan id; the renewal choice is not sent on this path.
            viewModel.createGoogleOrder(CreateGooglePayOrderReqModel(plan.id))
        } else {
            // The summary's renewal switch picks between the renewal and single-consume order
            // types.
            val paymentMethod = if(isRenewal) CreateAdyenOrderReqModel.TYPE_RENEWAL_CONSUME else CreateAdyenOrderReqModel.TYPE_SINGLE_CONSUME// 2 连续订阅 1 一次性计划
            viewModel.createAdyenOrder(CreateAdyenOrderReqModel(plan.id, paymentMethod))
        }
    }

    private fun onGooglePay(productId: String, orderNo: String) {
        // Launched in lifecycleScope so it is cancelled with the fragment; loading is set before
        // the hand-off and cleared by the listener callbacks in onCreate.
        lifecycleScope.launch {
            viewModel.dataLoading.value = true
            payManager.toGooglePay(productId, orderNo)
        }
    }

    private fun onAdyenPay(productId : String , sessionData : String) {
        // Same pattern as onGooglePay, but it hands PayManager the session data.
        lifecycleScope.launch {
            viewModel.dataLoading.value = true
            payManager.toAdyenPay(productId, sessionData)
        }
    }

    private fun showPaySuccessDialog() {
        // Anchored to tvBuy; "Enjoy now" leaves this screen by navigating up.
        PaySuccessPopupWindow.Builder()
            .setContext(requireActivity() as MainActivity)
            .setTitle("Safe payment")
            .setContent("payment successful")
            .setEnjoyNowListener(object  : PaySuccessPopupWindow.OnEnjoyNowListener {
                override fun onEnjoyNow() {
                    navController.navigateUp()
                }
            })
            .build().show(binding.tvBuy)
    }

    private fun showUpgradeSuccessDialog() {
        // Same popup as the pay success dialog with upgrade wording, and it also navigates up on
        // "Enjoy now".
        PaySuccessPopupWindow.Builder()
            .setContext(requireActivity() as MainActivity)
            .setTitle("Upgrade Plan")
            .setContent("Upgrade Successful")
            .setEnjoyNowListener(object  : PaySuccessPopupWindow.OnEnjoyNowListener {
                override fun onEnjoyNow() {
                    navController.navigateUp()
                }
            })
            .build().show(binding.tvBuy)
    }

}
