/*
 * Binds the premium-plan screen to a PremiumViewModel whose twelve MutableLiveData fields drive
 * the view texts, the buy button's enabled state, several visibilities and the show value of an
 * included loading layout. Changes arrive through setData or onFieldChange, and each ORs a bit
 * into mDirtyFlags. executeBindings then takes a snapshot of those bits. It re-reads only the
 * LiveData whose own bit, the new-model bit or the invalidate-all bit is set, re-registers their
 * observers and writes the affected views. Flag updates go through a lock on this instance, and
 * the included loading binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package com.bellalia.gam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {

    /**
     * Describes the single include: under the root view (slot 0), the base_loading layout goes
     * into slot 13 of the 21-slot bindings array, and the constructor reads it back as
     * mboundView01.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that are only looked up, never written by expressions, to slots
     * 14 to 20. Slots 0 to 12 hold the tagged views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"base_loading"},
            new int[] {13},
            new int[] {com.bellalia.gam.R.layout.base_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bellalia.gam.R.id.rl_title_bar, 14);
        sViewsWithIds.put(com.bellalia.gam.R.id.iv_back, 15);
        sViewsWithIds.put(com.bellalia.gam.R.id.iv_tag1, 16);
        sViewsWithIds.put(com.bellalia.gam.R.id.rl_info, 17);
        sViewsWithIds.put(com.bellalia.gam.R.id.tv_tag1, 18);
        sViewsWithIds.put(com.bellalia.gam.R.id.rg, 19);
        sViewsWithIds.put(com.bellalia.gam.R.id.plan_rv, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Included base_loading binding from slot 13. Its show value follows the dataLoading LiveData.
     */
    @Nullable
    private final com.bellalia.gam.databinding.BaseLoadingBinding mboundView01;
    /**
     * Shown only while dataInit is false or null, and hidden once it is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Visible when the user has no plan, and hidden when userHasPlan is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * The counterpart of mboundView3: visible only when userHasPlan is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Displays the plan expiry text from userPlanExpiredTime.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings walks the inflated tree under root and fills a 21-slot array using the view
     * tags, the include table and the id table. The private constructor then casts each slot into
     * place.
     */
    public FragmentPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the local field count, one per observed LiveData, matching
     * onFieldChange cases 0 to 11. A slot holding a view of a different class than the cast
     * expects throws ClassCastException.
     */
    private FragmentPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view, once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.bellalia.gam.databinding.BaseLoadingBinding) bindings[13];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressIndicator.setTag(null);
        this.rb1.setTag(null);
        this.rb2.setTag(null);
        this.rb3.setTag(null);
        this.tvBuy.setTag(null);
        this.tvCancelRenewal.setTag(null);
        this.tvTag3.setTag(null);
        this.tvTag4.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches mboundView01 and
        // requests the first rebind.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of ORing it in, but no pending work is lost. Every mask in
     * executeBindings includes 0x2000; for example, 0x2000 & 0x3040 is nonzero, so the plan
     * visibilities are rewritten along with everything else. The included binding is invalidated
     * too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding still has dirty bits or the included loading binding
     * has pending bindings. The child check runs outside this binding's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the only id handled, and it goes to setData. Any other id returns false,
     * telling the caller the variable does not belong to this layout. Passing a
     * non-PremiumViewModel with id 1 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.bellalia.gam.viewmodel.PremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1000 is set, so executeBindings, which reads mData after
     * taking the flags, sees the new model. Because 0x1000 is in every per-field mask, all twelve
     * LiveData are fetched again and re-registered. A null model is accepted: every LiveData
     * reference stays null, previous observers are dropped, and values fall back to null, false or
     * 0 through safeUnbox.
     */
    @Override
    public void setData(@Nullable com.bellalia.gam.viewmodel.PremiumViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells property-change listeners on this binding that variable id 1 changed, before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id given to updateLiveDataRegistration in executeBindings: 0
     * is buttonStatus and 11 is dataInit. Each handler returns true only when it set a dirty bit,
     * and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataButtonStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataUserPlanName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataPremiumText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataUltimateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataButtonStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataUserHasPlan((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeDataDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataUserPlanCanCancelAutoRenewal((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeDataStandardText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataUserPlanExpiredTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDataDataInit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for field id 0, the whole-value change a LiveData reports; any other field
     * id is ignored. The following handlers use the same pattern with bits 0x2 to 0x800, in
     * local-id order.
     */
    private boolean onChangeDataButtonStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataButtonStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserPlanName(androidx.lifecycle.MutableLiveData<java.lang.String> DataUserPlanName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPremiumText(androidx.lifecycle.MutableLiveData<java.lang.String> DataPremiumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUltimateText(androidx.lifecycle.MutableLiveData<java.lang.String> DataUltimateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataButtonStr(androidx.lifecycle.MutableLiveData<java.lang.String> DataButtonStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserHasPlan(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataUserHasPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDesc(androidx.lifecycle.MutableLiveData<java.lang.String> DataDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserPlanCanCancelAutoRenewal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataUserPlanCanCancelAutoRenewal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStandardText(androidx.lifecycle.MutableLiveData<java.lang.String> DataStandardText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserPlanExpiredTime(androidx.lifecycle.MutableLiveData<java.lang.String> DataUserPlanExpiredTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest per-field bit. The two bits above it, 0x1000 and 0x2000, belong to
     * setData and invalidateAll.
     */
    private boolean onChangeDataDataInit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataDataInit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block re-reads one LiveData only when its mask matches. A mask combines that field's
     * own bit with 0x1000 and 0x2000. For example, if only userPlanName changed, the flags are
     * 0x2: 0x2 & 0x3002 is nonzero, so tvTag4 is rewritten, while 0x2 & 0x3001 is zero, so the buy
     * button is left alone.
     */
    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock. A LiveData change that arrives while views
        // are being written sets a fresh bit for the next pass instead of being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.bellalia.gam.viewmodel.PremiumViewModel Data = mData;
        boolean dataButtonStatusNot2 = false;
        java.lang.String dataUserPlanNameGetValue = null;
        java.lang.String dataPremiumTextGetValue = null;
        int dataDataLoadingViewVISIBLEViewGONE = 0;
        java.lang.String dataUltimateTextGetValue = null;
        java.lang.String dataButtonStrGetValue = null;
        int dataUserHasPlanViewVISIBLEViewGONE = 0;
        int dataUserHasPlanViewGONEViewVISIBLE = 0;
        java.lang.String dataDescGetValue = null;
        int dataUserPlanCanCancelAutoRenewalViewVISIBLEViewGONE = 0;
        java.lang.String dataStandardTextGetValue = null;
        java.lang.String dataUserPlanExpiredTimeGetValue = null;
        int dataDataInitViewVISIBLEViewGONE = 0;
        int dataDataInitViewGONEViewVISIBLE = 0;

        // 0x3fff covers the twelve field bits plus the setData and invalidateAll bits. If none is
        // set, no LiveData is read.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // With a null model, dataButtonStatus stays null. Registration then drops any observer
            // on a previous LiveData, and safeUnbox turns the missing value into 0, so 0 != 2
            // leaves the button enabled.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> dataButtonStatus = null;
                if (Data != null) {
                    dataButtonStatus = Data.getButtonStatus();
                }
                // Registers this LiveData as local field 0, so its later changes come back through
                // onFieldChange case 0 and set bit 0x1.
                updateLiveDataRegistration(0, dataButtonStatus);

                // the buy button stays enabled unless the status is 2
                dataButtonStatusNot2 = androidx.databinding.ViewDataBinding.safeUnbox(dataButtonStatus != null ? dataButtonStatus.getValue() : null) != 2;
                if((dirtyFlags & 0x3001L) != 0) {
                    if(dataButtonStatusNot2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // A null LiveData or a null value leaves the text null, and tvTag4 then receives null
            // below.
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataUserPlanName = null;
                if (Data != null) {
                    dataUserPlanName = Data.getUserPlanName();
                }
                updateLiveDataRegistration(1, dataUserPlanName);
                if (dataUserPlanName != null) {
                    dataUserPlanNameGetValue = dataUserPlanName.getValue();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataPremiumText = null;
                if (Data != null) {
                    dataPremiumText = Data.getPremiumText();
                }
                updateLiveDataRegistration(2, dataPremiumText);
                if (dataPremiumText != null) {
                    dataPremiumTextGetValue = dataPremiumText.getValue();
                }
            }
            // A null or false value unboxes to false and gives GONE, while true gives VISIBLE. The
            // resulting int is handed to the included loading layout through setShow.
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataDataLoading = null;
                if (Data != null) {
                    dataDataLoading = Data.getDataLoading();
                }
                updateLiveDataRegistration(3, dataDataLoading);

                boolean dataDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataDataLoading != null ? dataDataLoading.getValue() : null);
                if((dirtyFlags & 0x3008L) != 0) {
                    if(dataDataLoadingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                dataDataLoadingViewVISIBLEViewGONE = ((dataDataLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataUltimateText = null;
                if (Data != null) {
                    dataUltimateText = Data.getUltimateText();
                }
                updateLiveDataRegistration(4, dataUltimateText);
                if (dataUltimateText != null) {
                    dataUltimateTextGetValue = dataUltimateText.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataButtonStr = null;
                if (Data != null) {
                    dataButtonStr = Data.getButtonStr();
                }
                updateLiveDataRegistration(5, dataButtonStr);
                if (dataButtonStr != null) {
                    dataButtonStrGetValue = dataButtonStr.getValue();
                }
            }
            // Computes two opposite visibilities from one value: true makes mboundView4 VISIBLE
            // and mboundView3 GONE, while false or null does the reverse. Exactly one of the two
            // layouts is shown.
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataUserHasPlan = null;
                if (Data != null) {
                    dataUserHasPlan = Data.getUserHasPlan();
                }
                updateLiveDataRegistration(6, dataUserHasPlan);

                boolean dataUserHasPlan1 = androidx.databinding.ViewDataBinding.safeUnbox(dataUserHasPlan != null ? dataUserHasPlan.getValue() : null);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(dataUserHasPlan1) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                dataUserHasPlanViewVISIBLEViewGONE = ((dataUserHasPlan1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                dataUserHasPlanViewGONEViewVISIBLE = ((dataUserHasPlan1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataDesc = null;
                if (Data != null) {
                    dataDesc = Data.getDesc();
                }
                updateLiveDataRegistration(7, dataDesc);
                if (dataDesc != null) {
                    dataDescGetValue = dataDesc.getValue();
                }
            }
            // tvCancelRenewal is VISIBLE only when the value is true; null counts as false and
            // hides it.
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataUserPlanCanCancelAutoRenewal = null;
                if (Data != null) {
                    dataUserPlanCanCancelAutoRenewal = Data.getUserPlanCanCancelAutoRenewal();
                }
                updateLiveDataRegistration(8, dataUserPlanCanCancelAutoRenewal);

                boolean dataUserPlanCanCancelAutoRenewal1 = androidx.databinding.ViewDataBinding.safeUnbox(dataUserPlanCanCancelAutoRenewal != null ? dataUserPlanCanCancelAutoRenewal.getValue() : null);
                if((dirtyFlags & 0x3100L) != 0) {
                    if(dataUserPlanCanCancelAutoRenewal1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                dataUserPlanCanCancelAutoRenewalViewVISIBLEViewGONE = ((dataUserPlanCanCancelAutoRenewal1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataStandardText = null;
                if (Data != null) {
                    dataStandardText = Data.getStandardText();
                }
                updateLiveDataRegistration(9, dataStandardText);
                if (dataStandardText != null) {
                    dataStandardTextGetValue = dataStandardText.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataUserPlanExpiredTime = null;
                if (Data != null) {
                    dataUserPlanExpiredTime = Data.getUserPlanExpiredTime();
                }
                updateLiveDataRegistration(10, dataUserPlanExpiredTime);
                if (dataUserPlanExpiredTime != null) {
                    dataUserPlanExpiredTimeGetValue = dataUserPlanExpiredTime.getValue();
                }
            }
            // true shows progressIndicator and hides mboundView2. false or null hides the
            // indicator and shows mboundView2.
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataDataInit = null;
                if (Data != null) {
                    dataDataInit = Data.getDataInit();
                }
                updateLiveDataRegistration(11, dataDataInit);

                boolean dataDataInit1 = androidx.databinding.ViewDataBinding.safeUnbox(dataDataInit != null ? dataDataInit.getValue() : null);
                if((dirtyFlags & 0x3800L) != 0) {
                    if(dataDataInit1) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                dataDataInitViewVISIBLEViewGONE = ((dataDataInit1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                dataDataInitViewGONEViewVISIBLE = ((dataDataInit1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Each view write below uses the same mask as the read that produced its value, so a view
        // is only touched when that value was recomputed in this pass.
        if ((dirtyFlags & 0x3001L) != 0) {
            tvBuy.setEnabled(dataButtonStatusNot2);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.mboundView3.setVisibility(dataUserHasPlanViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(dataUserHasPlanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current one, so repeated identical values cause no redraw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataUserPlanExpiredTimeGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rb1, dataStandardTextGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rb2, dataPremiumTextGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rb3, dataUltimateTextGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuy, dataButtonStrGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.tvCancelRenewal.setVisibility(dataUserPlanCanCancelAutoRenewalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag3, dataDescGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag4, dataUserPlanNameGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Both dataInit-driven writes share mask 0x3800, so mboundView2 and progressIndicator
            // always switch together.
            this.mboundView2.setVisibility(dataDataInitViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.progressIndicator.setVisibility(dataDataInitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The loading visibility reaches the included layout only through its setShow.
            this.mboundView01.setShow(dataDataLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending bindings in this same pass, after setShow, so the
        // loading view reflects this pass's value.
        executeBindingsOn(mboundView01);
    }
}
