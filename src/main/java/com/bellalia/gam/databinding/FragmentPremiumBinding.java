package com.bellalia.gam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellalia.gam.R;
import com.bellalia.gam.viewmodel.PremiumViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds view references for the fragment_premium layout plus one bindable PremiumViewModel. The
 * subclass supplies setData and the logic that updates the views.
 */
public abstract class FragmentPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final RecyclerView planRv;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @Bindable
  protected PremiumViewModel mData;

  protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivTag1, RecyclerView planRv,
      LinearProgressIndicator progressIndicator, RadioButton rb1, RadioButton rb2, RadioButton rb3,
      RadioGroup rg, RelativeLayout rlInfo, RelativeLayout rlTitleBar, TextView tvBuy,
      TextView tvCancelRenewal, TextView tvTag1, TextView tvTag3, TextView tvTag4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivTag1 = ivTag1;
    this.planRv = planRv;
    this.progressIndicator = progressIndicator;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.rlInfo = rlInfo;
    this.rlTitleBar = rlTitleBar;
    this.tvBuy = tvBuy;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvTag1 = tvTag1;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
  }

  public abstract void setData(@Nullable PremiumViewModel data);

  @Nullable
  public PremiumViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
