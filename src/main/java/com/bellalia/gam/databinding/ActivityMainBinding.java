/*
 * Declares typed handles to fifteen views of the activity_main layout and one bindable
 * MainViewModel slot. The actual binding work is left to a subclass that implements setData. Every
 * static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_main, and fills in DataBindingUtil's default
 * component when the caller gives none. Callers create the binding through one of these factories
 * first, then hand it a view model with setData, and getData returns whatever was stored last.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bellalia.gam.R;
import com.bellalia.gam.viewmodel.MainViewModel;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInvitationCodeLogin;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llUpgradeToPro;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowHistory;

  @NonNull
  public final TextView tvShowPremium;

  @NonNull
  public final TextView tvShowPrivacy;

  /**
   * Holds the view model last passed to setData and is null until then. The implementing subclass
   * reads it on each rebind to fetch its LiveData values.
   */
  @Bindable
  protected MainViewModel mData;

  /**
   * The view arguments are stored exactly as given. _localFieldCount tells the base class how many
   * observable fields the subclass will track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnInvitationCodeLogin, DrawerLayout drawerLayout, ImageView ivTag1,
      ImageView ivTag2, LinearLayout llLogin, LinearLayout llLogout, LinearLayout llUpgradeToPro,
      FragmentContainerView navHostContainer, NavigationView navView, RelativeLayout rlLogin,
      TextView tvContact, TextView tvName, TextView tvShowHistory, TextView tvShowPremium,
      TextView tvShowPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvitationCodeLogin = btnInvitationCodeLogin;
    this.drawerLayout = drawerLayout;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llUpgradeToPro = llUpgradeToPro;
    this.navHostContainer = navHostContainer;
    this.navView = navView;
    this.rlLogin = rlLogin;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvShowHistory = tvShowHistory;
    this.tvShowPremium = tvShowPremium;
    this.tvShowPrivacy = tvShowPrivacy;
  }

  /**
   * Implementations store the model and schedule a rebind rather than touching views at once. Null
   * is accepted and leads to null or false values being bound.
   */
  public abstract void setData(@Nullable MainViewModel data);

  @Nullable
  public MainViewModel getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default binding component and passes no parent, so the returned root
   * view is not attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and builds the matching binding. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Meant for a view that was already inflated from activity_main. It uses the default binding
   * component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
