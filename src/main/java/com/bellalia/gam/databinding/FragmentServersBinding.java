/*
 * Binds the servers screen layout to a ServersViewModel. It holds final references to the views
 * the screen's code needs: the back and refresh icons, the connect and empty-state containers, the
 * progress indicator, the retry button, the title bar, the list and a label. It also provides
 * static factories that inflate or wrap that layout. Every inflate and bind overload passes
 * R.layout.fragment_servers to the base class and casts the result to this type. Callers then hand
 * over the model through setData, which the subclass implements.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.bellalia.gam.R;
import com.bellalia.gam.viewmodel.ServersViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class FragmentServersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llConnect;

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

  @NonNull
  public final TextView tvTag1;

  /**
   * Holds the model last passed to setData, and getData returns it. It stays null until a model is
   * set, and again after null is passed.
   */
  @Bindable
  protected ServersViewModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive already cast, in the order listed.
   */
  protected FragmentServersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRefresh, LinearLayout llConnect, LinearLayout noServersFoundLl,
      LinearProgressIndicator progressIndicator, MaterialButton retryBtn,
      RelativeLayout rlTitleBar, RecyclerView serversRv, TextView tvTag1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.llConnect = llConnect;
    this.noServersFoundLl = noServersFoundLl;
    this.progressIndicator = progressIndicator;
    this.retryBtn = retryBtn;
    this.rlTitleBar = rlTitleBar;
    this.serversRv = serversRv;
    this.tvTag1 = tvTag1;
  }

  public abstract void setData(@Nullable ServersViewModel data);

  @Nullable
  public ServersViewModel getData() {
    return mData;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServersBinding>inflateInternal(inflater, R.layout.fragment_servers, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root view comes back detached.
   */
  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServersBinding>inflateInternal(inflater, R.layout.fragment_servers, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_servers rather than inflating a new one.
   */
  @NonNull
  public static FragmentServersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServersBinding)bind(component, view, R.layout.fragment_servers);
  }
}
