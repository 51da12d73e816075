/*
 * Holds typed references to six views of the fragment_history layout (an ImageView, a
 * LinearLayout, a LinearProgressIndicator, a MaterialButton, a RelativeLayout and a RecyclerView)
 * and offers factory methods to create the binding. It declares no bindable variable or setter, so
 * nothing here pushes data into these views. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.fragment_history and fall back to
 * DataBindingUtil's default component. bind wraps a view tree already inflated from that layout.
 */
package com.bellalia.gam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellalia.gam.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout noServersFoundLl;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView serversRv;

  /**
   * Stores each view exactly as passed, and _localFieldCount is handed to the base class
   * unchanged.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout noServersFoundLl, LinearProgressIndicator progressIndicator,
      MaterialButton retryBtn, RelativeLayout rlTitleBar, RecyclerView serversRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.noServersFoundLl = noServersFoundLl;
    this.progressIndicator = progressIndicator;
    this.retryBtn = retryBtn;
    this.rlTitleBar = rlTitleBar;
    this.serversRv = serversRv;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated views are added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned binding's root view is not attached to any view group.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_history and uses the default binding component.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
