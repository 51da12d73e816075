/*
 * Binds the update dialog layout to an UpdateDialogViewModel. It exposes final references to an
 * icon, a progress bar and five text views, plus static factories that inflate or wrap
 * layout_customize_dialog_update. Every inflate and bind overload passes that layout id to the
 * base class and casts the result to this type. The model then goes in through setData, which the
 * subclass implements to schedule a rebind.
 */
package com.bellalia.gam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.R;
import com.bellalia.gam.viewmodel.UpdateDialogViewModel;

public abstract class LayoutCustomizeDialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTag2;

  /**
   * Returned by getData. It is null until setData is called, or after null is passed.
   */
  @Bindable
  protected UpdateDialogViewModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected LayoutCustomizeDialogUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTag1, ProgressBar progress, TextView tvCancel,
      TextView tvConfirm, TextView tvContent, TextView tvProgress, TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTag1 = ivTag1;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTag2 = tvTag2;
  }

  public abstract void setData(@Nullable UpdateDialogViewModel data);

  @Nullable
  public UpdateDialogViewModel getData() {
    return mData;
  }

  /**
   * Uses the default component. With attachToRoot true the tree is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static LayoutCustomizeDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomizeDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomizeDialogUpdateBinding>inflateInternal(inflater, R.layout.layout_customize_dialog_update, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root comes back detached, which suits content that is placed into
   * a dialog later.
   */
  @NonNull
  public static LayoutCustomizeDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomizeDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomizeDialogUpdateBinding>inflateInternal(inflater, R.layout.layout_customize_dialog_update, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static LayoutCustomizeDialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomizeDialogUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCustomizeDialogUpdateBinding)bind(component, view, R.layout.layout_customize_dialog_update);
  }
}
