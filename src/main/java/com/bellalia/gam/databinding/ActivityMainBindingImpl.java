/*
 * Binds a MainViewModel's six LiveData values onto the activity_main views and forwards a loading
 * flag into the included base_loading binding. A long dirty mask records what changed: bits 0x1 to
 * 0x20 follow the six LiveData fields, 0x40 marks a new view model from setData, and 0x80 marks a
 * full invalidation. setData, invalidateAll and the LiveData callbacks behind onFieldChange only
 * set bits and request a rebind. executeBindings later takes and clears the mask, re-reads only
 * the dirty values, re-registers observers, updates the views and then runs the child binding.
 * After construction, reads and writes of the mask happen under a lock on this binding.
 */
package com.bellalia.gam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.BR;
import com.bellalia.gam.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Records that slot 0, the root, includes base_loading, whose binding lands in slot 11 of the
   * 20-slot bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views located by id to slots 12 to 19. Slots 0 to 10 are found through their
   * binding tags instead, which is why the constructor clears exactly those tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
            new String[] {"base_loading"},
            new int[] {11},
            new int[] {R.layout.base_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawer_layout, 12);
    sViewsWithIds.put(R.id.nav_host_container, 13);
    sViewsWithIds.put(R.id.nav_view, 14);
    sViewsWithIds.put(R.id.iv_tag1, 15);
    sViewsWithIds.put(R.id.tv_show_premium, 16);
    sViewsWithIds.put(R.id.tv_contact, 17);
    sViewsWithIds.put(R.id.tv_show_privacy, 18);
    sViewsWithIds.put(R.id.ll_upgrade_to_pro, 19);
  }
  /**
   * Views and the included binding that this class updates but that have no public field in
   * ActivityMainBinding. Each one is taken from the slot of the bindings array named beside it in
   * the constructor.
   */
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final BaseLoadingBinding mboundView01;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final RelativeLayout mboundView2;
  @NonNull
  private final TextView mboundView5;

  /**
   * mapBindings walks root and fills a 20-slot array using the include and id tables. The private
   * constructor then casts each slot to its view type.
   */
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of LiveData fields this binding observes, matching localFieldId 0 to 5 in
    // onFieldChange. Slot numbers pair with sViewsWithIds; for example, drawerLayout comes from
    // slot 12 because R.id.drawer_layout maps to 12.
    super(bindingComponent, root, 6
      , (android.widget.TextView) bindings[7]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[12]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[19]
      , (androidx.fragment.app.FragmentContainerView) bindings[13]
      , (com.google.android.material.navigation.NavigationView) bindings[14]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[18]
      );
    // Clears the binding tags that mapBindings read, leaving these views with no tag afterwards.
    this.btnInvitationCodeLogin.setTag(null);
    this.ivTag2.setTag(null);
    this.llLogin.setTag(null);
    this.llLogout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (BaseLoadingBinding) bindings[11];
    // Marks the include as a child of this binding, so a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.mboundView01);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.rlLogin.setTag(null);
    this.tvName.setTag(null);
    this.tvShowHistory.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Starting from the full-invalidate bit makes the first executeBindings fill every view, even
    // before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask tested in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
        // 0xe0), so it forces all six blocks to run. The included binding is invalidated too, so
        // its view is also refreshed.
        mDirtyFlags = 0x80L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts as pending for this binding.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.data belongs to this layout. Any other id returns false and leaves the binding
    // unchanged, and a value that is neither a MainViewModel nor null fails the cast with
    // ClassCastException.
    if (BR.data == variableId) {
      setData((com.bellalia.gam.viewmodel.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.bellalia.gam.viewmodel.MainViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x40 is inside every block mask, so each LiveData is fetched again from the new model and
      // its observer moved over. With null, executeBindings drops all six observers and binds null
      // or false values.
      mDirtyFlags |= 0x40L;
    }
    // Lets anything observing the bindable data property hear about the swap.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its observations follow the same lifecycle. Data
    // binding does not observe LiveData while no owner is set.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and each
    // slot maps to one dirty bit. For example, a userEmail change arrives as slot 2 and sets 0x4.
    // Returning true tells the base class to schedule a rebind, while unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeDataUserName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeDataHasLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeDataUserEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeDataDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeDataUpgradeButtonStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeDataUserAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData changes arrive with fieldId BR._all, and only then is the bit set. The five handlers
   * below follow the same rule with their own bit.
   */
  private boolean onChangeDataUserName(androidx.lifecycle.LiveData<java.lang.String> DataUserName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataHasLogin(androidx.lifecycle.LiveData<java.lang.Boolean> DataHasLogin, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataUserEmail(androidx.lifecycle.LiveData<java.lang.String> DataUserEmail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataDataLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataUpgradeButtonStr(androidx.lifecycle.LiveData<java.lang.String> DataUpgradeButtonStr, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataUserAvatar(androidx.lifecycle.LiveData<java.lang.String> DataUserAvatar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the mask in one locked step means a change that arrives while views are
    // being written sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> dataUserName = null;
    java.lang.String dataUserNameGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> dataHasLogin = null;
    int dataHasLoginBooleanViewGONEViewVISIBLE = 0;
    int dataHasLoginViewColorWhiteDataHasLoginBooleanViewColorWhiteAlpha60 = 0;
    int dataHasLoginBooleanViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.String> dataUserEmail = null;
    java.lang.String dataUserEmailGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataDataLoading = null;
    java.lang.Boolean dataHasLoginGetValue = null;
    int dataDataLoadingViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxDataDataLoading = false;
    androidx.lifecycle.LiveData<java.lang.String> dataUpgradeButtonStr = null;
    java.lang.String dataUpgradeButtonStrGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> dataUserAvatar = null;
    com.bellalia.gam.viewmodel.MainViewModel data = mData;
    java.lang.String dataUserAvatarGetValue = null;

    // 0xff covers the six field bits plus 0x40 and 0x80. Each block below tests its own bit
    // together with 0xc0, so for example 0xc1 re-reads userName when userName changed, the model
    // was replaced, or everything was invalidated.
    if ((dirtyFlags & 0xffL) != 0) {

        if ((dirtyFlags & 0xc1L) != 0) {

                // read Data.userName
                dataUserName = null;
                if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read Data.userName
                        dataUserName = data.getUserName();
                    }
                    // Registration runs even when dataUserName is null, which drops any observer
                    // left on the previous model's LiveData.
                    updateLiveDataRegistration(0, dataUserName);

                    if (dataUserName != null) {
                        // read Data.userName.getValue()
                        dataUserNameGetValue = dataUserName.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // read Data.hasLogin
                dataHasLogin = null;
                // read Data.hasLogin.getValue()
                dataHasLoginGetValue = null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(Data.hasLogin.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxDataHasLogin = false;
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (data != null) {
                        // read Data.hasLogin
                        dataHasLogin = data.getHasLogin();
                    }
                    // Slot 1 here must match case 1 in onFieldChange, which sets 0x2, the bit this
                    // block tests.
                    updateLiveDataRegistration(1, dataHasLogin);

                    if (dataHasLogin != null) {
                        // read Data.hasLogin.getValue()
                        dataHasLoginGetValue = dataHasLogin.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Data.hasLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDataHasLogin = androidx.databinding.ViewDataBinding.safeUnbox(dataHasLoginGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataHasLogin) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // Worked case: when hasLogin is true, btnInvitationCodeLogin, llLogin and
                    // rlLogin are hidden, llLogout and mboundView2 are shown, and tvShowHistory
                    // turns white. When it is false or null (safeUnbox yields false), the
                    // visibilities are reversed and the colour becomes white_a_60.
                    if (androidxDatabindingViewDataBindingSafeUnboxDataHasLogin) {
                        dataHasLoginBooleanViewGONEViewVISIBLE =  android.view.View.GONE;
                    } else {
                        dataHasLoginBooleanViewGONEViewVISIBLE =  android.view.View.VISIBLE;
                    }
                    if (androidxDatabindingViewDataBindingSafeUnboxDataHasLogin) {
                        dataHasLoginViewColorWhiteDataHasLoginBooleanViewColorWhiteAlpha60 = getColorFromResource(tvShowHistory, R.color.white);
                    } else {
                        dataHasLoginViewColorWhiteDataHasLoginBooleanViewColorWhiteAlpha60 = getColorFromResource(tvShowHistory, R.color.white_a_60);
                    }
                    if (androidxDatabindingViewDataBindingSafeUnboxDataHasLogin) {
                        dataHasLoginBooleanViewVISIBLEViewGONE =  android.view.View.VISIBLE;
                    } else {
                        dataHasLoginBooleanViewVISIBLEViewGONE =  android.view.View.GONE;
                    }
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // read Data.userEmail
                dataUserEmail = null;
                if ((dirtyFlags & 0xc4L) != 0) {

                    if (data != null) {
                        // read Data.userEmail
                        dataUserEmail = data.getUserEmail();
                    }
                    updateLiveDataRegistration(2, dataUserEmail);

                    if (dataUserEmail != null) {
                        // read Data.userEmail.getValue()
                        dataUserEmailGetValue = dataUserEmail.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // read Data.dataLoading
                dataDataLoading = null;
                // read Data.dataLoading.getValue()
                java.lang.Boolean dataDataLoadingGetValue = null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(Data.dataLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataDataLoading = false;
                if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read Data.dataLoading
                        dataDataLoading = data.getDataLoading();
                    }
                    // Slot 3 pairs with the 0x8 bit. The MutableLiveData type is what the
                    // onFieldChange cast expects for this slot.
                    updateLiveDataRegistration(3, dataDataLoading);

                    if (dataDataLoading != null) {
                        // read Data.dataLoading.getValue()
                        dataDataLoadingGetValue = dataDataLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Data.dataLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDataDataLoading = androidx.databinding.ViewDataBinding.safeUnbox(dataDataLoadingGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataDataLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // A null model or null value unboxes to false, so the included loading view
                    // gets GONE.
                    if (androidxDatabindingViewDataBindingSafeUnboxDataDataLoading) {
                        dataDataLoadingViewVISIBLEViewGONE =  android.view.View.VISIBLE;
                    } else {
                        dataDataLoadingViewVISIBLEViewGONE =  android.view.View.GONE;
                    }
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                // read Data.upgradeButtonStr
                dataUpgradeButtonStr = null;
                if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read Data.upgradeButtonStr
                        dataUpgradeButtonStr = data.getUpgradeButtonStr();
                    }
                    updateLiveDataRegistration(4, dataUpgradeButtonStr);

                    if (dataUpgradeButtonStr != null) {
                        // read Data.upgradeButtonStr.getValue()
                        dataUpgradeButtonStrGetValue = dataUpgradeButtonStr.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                // read Data.userAvatar
                dataUserAvatar = null;
                // read Data.userAvatar.getValue()
                dataUserAvatarGetValue = null;
                if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read Data.userAvatar
                        dataUserAvatar = data.getUserAvatar();
                    }
                    // Registered even when null, like the other slots, so the avatar observer of a
                    // replaced model stops firing.
                    updateLiveDataRegistration(5, dataUserAvatar);

                    if (dataUserAvatar != null) {
                        // read Data.userAvatar.getValue()
                        dataUserAvatarGetValue = dataUserAvatar.getValue();
                    }
                }
        }
    }
    // Views are written only for blocks whose bits were set, because otherwise the locals above
    // keep their defaults. Each guard must use the same mask as its read block.
    if ((dirtyFlags & 0xc2L) != 0) {

        this.btnInvitationCodeLogin.setVisibility(dataHasLoginBooleanViewGONEViewVISIBLE);
        this.llLogin.setVisibility(dataHasLoginBooleanViewGONEViewVISIBLE);
        this.llLogout.setVisibility(dataHasLoginBooleanViewVISIBLEViewGONE);
        this.mboundView2.setVisibility(dataHasLoginBooleanViewVISIBLEViewGONE);
        this.rlLogin.setVisibility(dataHasLoginBooleanViewGONEViewVISIBLE);
        this.tvShowHistory.setTextColor(dataHasLoginViewColorWhiteDataHasLoginBooleanViewColorWhiteAlpha60);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        // The project's setImage adapter receives null when there is no model or no avatar value.
        com.bellalia.gam.util.CommonViewBindingAdapterKt.setImage(this.ivTag2, dataUserAvatarGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        // This only stores the visibility in the child and marks it dirty. The child's view
        // changes when executeBindingsOn below runs it.
        this.mboundView01.setShow(dataDataLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        // TextViewBindingAdapter.setText skips the update when the new text matches what the view
        // already shows.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataUpgradeButtonStrGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataUserEmailGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserNameGetValue);
    }
    // Runs the child's pending work within this same pass, after setShow, so the loading view's
    // visibility is applied together with the rest.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
