package com.bellalia.gam;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.databinding.ActivityMainBindingImpl;
import com.bellalia.gam.databinding.BaseLoadingBindingImpl;
import com.bellalia.gam.databinding.FragmentHistoryBindingImpl;
import com.bellalia.gam.databinding.FragmentHomeBindingImpl;
import com.bellalia.gam.databinding.FragmentPremiumBindingImpl;
import com.bellalia.gam.databinding.FragmentPrivacyBindingImpl;
import com.bellalia.gam.databinding.FragmentServersBindingImpl;
import com.bellalia.gam.databinding.LayoutCustomizeDialogUpdateBindingImpl;

/**
 * Maps each data-binding layout to its generated binding class; DataBindingUtil asks it for the
 * binding of an inflated root view. Any other layout gives null.
 */
public class DataBinderMapperImpl {
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_main:
        return new ActivityMainBindingImpl(component, view);
      case R.layout.base_loading:
        return new BaseLoadingBindingImpl(component, view);
      case R.layout.fragment_history:
        return new FragmentHistoryBindingImpl(component, view);
      case R.layout.fragment_home:
        return new FragmentHomeBindingImpl(component, view);
      case R.layout.fragment_premium:
        return new FragmentPremiumBindingImpl(component, view);
      case R.layout.fragment_privacy:
        return new FragmentPrivacyBindingImpl(component, view);
      case R.layout.fragment_servers:
        return new FragmentServersBindingImpl(component, view);
      case R.layout.layout_customize_dialog_update:
        return new LayoutCustomizeDialogUpdateBindingImpl(component, view);
    }
    return null;
  }
}
