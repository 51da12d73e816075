package com.bellalia.gam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.R;
import com.bellalia.gam.util.WaveView;
import com.bellalia.gam.viewmodel.MainViewModel;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds view references for the fragment_home layout plus one bindable MainViewModel. The subclass
 * supplies setData and the logic that updates the views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connectBtn;

  @NonNull
  public final WaveView cpIndicator;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final ImageView ivPing;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivShowDrawer;

  @NonNull
  public final LinearLayout layoutUserPlan;

  @NonNull
  public final TextView measDText;

  @NonNull
  public final TextView measText;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final CircleImageView serverImage;

  @NonNull
  public final TextView serverIp;

  @NonNull
  public final TextView serverNameTv;

  @NonNull
  public final TextView serverPingTv;

  @NonNull
  public final RelativeLayout serversCard;

  @NonNull
  public final TextView tvPlanExpire;

  @NonNull
  public final TextView tvPlanText;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView uploadSpeedText;

  @Bindable
  protected MainViewModel mData;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView connectBtn, WaveView cpIndicator, TextView downloadSpeedText, ImageView ivPing,
      ImageView ivPremium, ImageView ivShowDrawer, LinearLayout layoutUserPlan, TextView measDText,
      TextView measText, RippleBackground ripple, CircleImageView serverImage, TextView serverIp,
      TextView serverNameTv, TextView serverPingTv, RelativeLayout serversCard,
      TextView tvPlanExpire, TextView tvPlanText, TextView tvTips3, TextView uploadSpeedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectBtn = connectBtn;
    this.cpIndicator = cpIndicator;
    this.downloadSpeedText = downloadSpeedText;
    this.ivPing = ivPing;
    this.ivPremium = ivPremium;
    this.ivShowDrawer = ivShowDrawer;
    this.layoutUserPlan = layoutUserPlan;
    this.measDText = measDText;
    this.measText = measText;
    this.ripple = ripple;
    this.serverImage = serverImage;
    this.serverIp = serverIp;
    this.serverNameTv = serverNameTv;
    this.serverPingTv = serverPingTv;
    this.serversCard = serversCard;
    this.tvPlanExpire = tvPlanExpire;
    this.tvPlanText = tvPlanText;
    this.tvTips3 = tvTips3;
    this.uploadSpeedText = uploadSpeedText;
  }

  public abstract void setData(@Nullable MainViewModel data);

  @Nullable
  public MainViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
