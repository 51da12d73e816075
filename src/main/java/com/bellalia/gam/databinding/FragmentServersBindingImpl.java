/*
 * Keeps the servers screen's loading overlay in step with a ServersViewModel. It maps the inflated
 * views into one array, links the included base_loading binding and records changed inputs as bits
 * in mDirtyFlags. Setting a model, or a change in the model's dataLoading LiveData, sets a bit and
 * schedules a rebind. executeBindings then reads dataLoading, treats a missing or null value as
 * false, and passes View.VISIBLE or View.GONE to the included binding's setShow. The included
 * binding is also invalidated, checked for pending work, given the lifecycle owner and run
 * together with this one.
 */
package com.bellalia.gam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.R;

public class FragmentServersBindingImpl extends FragmentServersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots. The root at slot 0 includes the base_loading layout, and that
        // included binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"base_loading"},
            new int[] {1},
            new int[] {R.layout.base_loading});
        // Views found by id go to slots 2 through 10, which the constructor casts into the public
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_refresh, 4);
        sViewsWithIds.put(R.id.progress_indicator, 5);
        sViewsWithIds.put(R.id.tv_tag1, 6);
        sViewsWithIds.put(R.id.servers_rv, 7);
        sViewsWithIds.put(R.id.ll_connect, 8);
        sViewsWithIds.put(R.id.no_servers_found_ll, 9);
        sViewsWithIds.put(R.id.retry_btn, 10);
    }

    // views
    @NonNull
    private final com.bellalia.gam.databinding.BaseLoadingBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public FragmentServersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 11-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentServersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the dataLoading LiveData, under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.bellalia.gam.databinding.BaseLoadingBinding) bindings[1];
        // Registering the included binding as contained ties its rebinds to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root layout view after the views have been mapped.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass computes the overlay visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything. Assigning it, rather than OR-ing it in,
                // replaces any other pending bits.
                mDirtyFlags = 0x4L;
        }
        // The included binding is refreshed too, so its own expressions are recomputed along with
        // setShow.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts. Any other id leaves state untouched
        // and returns false.
        if (1 == variableId) {
            setData((com.bellalia.gam.viewmodel.ServersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.bellalia.gam.viewmodel.ServersViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks that the model was replaced, so the next pass re-reads dataLoading
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Sets the LifecycleOwner on both this and any included/contained ViewDataBinding children.
     * @param lifecycleOwner The LifecycleOwner to set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so LiveData used inside the included layout is observed under
        // the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataDataLoading, int fieldId) {
        // fieldId 0 is a value change of the LiveData itself. It sets bit 0x1, and returning true
        // tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A change that arrives while this
        // pass runs then sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellalia.gam.viewmodel.ServersViewModel data = mData;
        int dataDataLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataDataLoading = null;
        java.lang.Boolean dataDataLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataDataLoadingGetValue = false;

        // Mask 0x7 covers the LiveData-changed, model-set and full-refresh bits, so any one of
        // them re-reads dataLoading.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no model, dataLoading stays null and the overlay ends up GONE.
                if (data != null) {
                    // read data.dataLoading
                    dataDataLoading = data.getDataLoading();
                }
                // Moves the observer for local field 0 to the current LiveData; a null argument
                // drops the observation.
                updateLiveDataRegistration(0, dataDataLoading);

                if (dataDataLoading != null) {
                    // read data.dataLoading.getValue()
                    dataDataLoadingGetValue = dataDataLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.dataLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataDataLoadingGetValue = ViewDataBinding.safeUnbox(dataDataLoadingGetValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxDataDataLoadingGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.dataLoading.getValue()) ? View.VISIBLE : View.GONE
                dataDataLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataDataLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a model whose dataLoading holds true yields View.VISIBLE; null or false yields
        // View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setShow(dataDataLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work now, so setShow takes effect in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
