/*
 * Wraps the base_loading layout, whose only view is an AutoLoadingTransView, and exposes one
 * bindable Integer, show, that a subclass applies as that view's visibility. Every inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or bind with R.layout.base_loading,
 * using DataBindingUtil's default component when none is given.
 */
package com.bellalia.gam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.R;
import com.bellalia.gam.util.AutoLoadingTransView;

public abstract class BaseLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AutoLoadingTransView baseViewTransLoading;

  /**
   * Holds the value last passed to setShow, expected to be a View visibility constant. The
   * including activity binding passes View.VISIBLE or View.GONE.
   */
  @Bindable
  protected Integer mShow;

  protected BaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoLoadingTransView baseViewTransLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseViewTransLoading = baseViewTransLoading;
  }

  /**
   * Implementations store the value and schedule a rebind rather than changing the view directly.
   */
  public abstract void setShow(@Nullable Integer show);

  @Nullable
  public Integer getShow() {
    return mShow;
  }

  @NonNull
  public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root only gives layout parameters unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseLoadingBinding>inflateInternal(inflater, R.layout.base_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseLoadingBinding>inflateInternal(inflater, R.layout.base_loading, null, false, component);
  }

  public static BaseLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseLoadingBinding)bind(component, view, R.layout.base_loading);
  }
}
