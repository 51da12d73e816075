package com.bellalia.gam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.BR;
import com.bellalia.gam.R;

/**
 * Dirty bits are 0x1 for the timeStr LiveData, 0x2 for a new data variable and 0x4 for a full
 * invalidation.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the connection time text; slots 2 to 20 are the views
        // referenced only by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_show_drawer, 2);
        sViewsWithIds.put(R.id.iv_premium, 3);
        sViewsWithIds.put(R.id.layout_user_plan, 4);
        sViewsWithIds.put(R.id.tv_plan_text, 5);
        sViewsWithIds.put(R.id.tv_plan_expire, 6);
        sViewsWithIds.put(R.id.cp_indicator, 7);
        sViewsWithIds.put(R.id.ripple, 8);
        sViewsWithIds.put(R.id.connect_btn, 9);
        sViewsWithIds.put(R.id.tv_tips3, 10);
        sViewsWithIds.put(R.id.download_speed_text, 11);
        sViewsWithIds.put(R.id.meas_text, 12);
        sViewsWithIds.put(R.id.upload_speed_text, 13);
        sViewsWithIds.put(R.id.meas_d_text, 14);
        sViewsWithIds.put(R.id.servers_card, 15);
        sViewsWithIds.put(R.id.server_image, 16);
        sViewsWithIds.put(R.id.server_name_tv, 17);
        sViewsWithIds.put(R.id.server_ip, 18);
        sViewsWithIds.put(R.id.iv_ping, 19);
        sViewsWithIds.put(R.id.server_ping_tv, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is timeStr.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.bellalia.gam.util.WaveView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.skyfishjy.library.RippleBackground) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTimeStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTimeStr(androidx.lifecycle.LiveData<java.lang.String> DataTimeStr, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellalia.gam.viewmodel.MainViewModel data = mData;
        androidx.lifecycle.LiveData<java.lang.String> dataTimeStr = null;
        java.lang.String dataTimeStrGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.timeStr
                    dataTimeStr = data.getTimeStr();
                }
                // Runs even when dataTimeStr is null, so the observer on a previous model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, dataTimeStr);

                if (dataTimeStr != null) {
                    // read data.timeStr.getValue()
                    dataTimeStrGetValue = dataTimeStr.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTimeStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
