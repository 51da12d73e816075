/*
 * Applies the show value as the visibility of the loading view, using a two-bit dirty mask: 0x1
 * for a new show value and 0x2 for a full invalidation. setShow and invalidateAll only set bits
 * and request a rebind. executeBindings takes and clears the mask under the lock and sets the
 * visibility if either bit was set. With no observable fields, onFieldChange reports every change
 * as irrelevant.
 */
package com.bellalia.gam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.BR;

public class BaseLoadingBindingImpl extends BaseLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public BaseLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private BaseLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, and the one-slot bindings array holds the root, which is
    // the loading view itself.
    super(bindingComponent, root, 0
      , (com.bellalia.gam.util.AutoLoadingTransView) bindings[0]
      );
    this.baseViewTransLoading.setTag(null);
    setRootTag(root);
    // Starting with 0x2 makes the first pass apply mShow even if setShow was never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.show == variableId) {
      setShow((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShow(@Nullable java.lang.Integer Show) {
    this.mShow = Show;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.show);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer show = mShow;
    int androidxDatabindingViewDataBindingSafeUnboxShow = 0;

    // Worked case: setShow(View.GONE) sets 0x1, so 0x1 & 0x3 is non-zero and the view is hidden.
    // Without a setShow call, the 0x2 from invalidateAll still applies mShow, and its null becomes
    // 0, which equals View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(show); a null show yields 0
        androidxDatabindingViewDataBindingSafeUnboxShow = androidx.databinding.ViewDataBinding.safeUnbox(show);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.baseViewTransLoading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShow);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
