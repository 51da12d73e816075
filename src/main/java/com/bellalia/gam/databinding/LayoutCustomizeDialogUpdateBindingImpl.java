/*
 * Drives an update dialog from an UpdateDialogViewModel by observing five LiveData values: title,
 * progress text, content, a force flag and an updating flag. Each LiveData has its own local field
 * id and dirty bit. Setting the model and invalidateAll use two more bits. executeBindings reads
 * only the inputs whose masks match the pending bits, then writes text and visibility. While
 * updating, the progress bar, progress text and tvTag2 show and the confirm button hides. tvCancel
 * hides when force is true or while updating. safeUnbox turns a null flag into false.
 */
package com.bellalia.gam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellalia.gam.R;

public class LayoutCustomizeDialogUpdateBindingImpl extends LayoutCustomizeDialogUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so every slot holds a plain view.
        sIncludes = null;
        // Only iv_tag1 is found by id, at slot 8. Slots 0 through 7 are filled from the bound
        // views of the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag1, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutCustomizeDialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 through 7 for bound views and 8 for iv_tag1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCustomizeDialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are watched: 0 title, 1 progressStr, 2 content, 3 force and 4
        // isUpdating. Each sets the dirty bit 1 shifted by its id.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on every view that has an expression. ivTag1 has no expression and is
        // left alone.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContent.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTag2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass computes all texts and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 means refresh everything. Assigning it replaces any other pending bits.
                mDirtyFlags = 0x40L;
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
        // Only variable id 1 is accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setData((com.bellalia.gam.viewmodel.UpdateDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.bellalia.gam.viewmodel.UpdateDialogViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 marks a new model, so every LiveData is re-read from it on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each watched LiveData to its handler. An unknown id returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataProgressStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataForce((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataIsUpdating((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.lifecycle.LiveData<java.lang.String> DataTitle, int fieldId) {
        // fieldId 0 is a value change of the LiveData. Each handler sets its own bit (0x1, 0x2,
        // 0x4, 0x8 or 0x10) and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProgressStr(androidx.lifecycle.MutableLiveData<java.lang.String> DataProgressStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContent(androidx.lifecycle.LiveData<java.lang.String> DataContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataForce(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataForce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsUpdating(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsUpdating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. Changes made during the pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellalia.gam.viewmodel.UpdateDialogViewModel data = mData;
        java.lang.String dataTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataProgressStr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue = false;
        int dataIsUpdatingViewVISIBLEViewGONE = 0;
        int dataIsUpdatingViewGONEViewVISIBLE = 0;
        java.lang.String dataContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dataTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataForceGetValue = false;
        int dataForceViewGONEDataIsUpdatingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> dataContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataForce = null;
        java.lang.String dataProgressStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsUpdating = null;
        java.lang.Boolean dataIsUpdatingGetValue = null;
        java.lang.Boolean dataForceGetValue = null;

        // Mask 0x7f is any of the five LiveData bits, the model bit or the full-refresh bit.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is title changed, model set or full refresh. It matches the later setText
            // on mboundView2.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Moves the observer for local field 0 to the current title LiveData; null
                    // drops it.
                    updateLiveDataRegistration(0, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.getValue()
                        dataTitleGetValue = dataTitle.getValue();
                    }
            }
            // Mask 0x62 is progressStr changed, model set or full refresh. It feeds only
            // tvProgress's text.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.progressStr
                        dataProgressStr = data.getProgressStr();
                    }
                    updateLiveDataRegistration(1, dataProgressStr);


                    if (dataProgressStr != null) {
                        // read data.progressStr.getValue()
                        dataProgressStrGetValue = dataProgressStr.getValue();
                    }
            }
            // Mask 0x64 is content changed, model set or full refresh. It feeds tvContent.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.content
                        dataContent = data.getContent();
                    }
                    updateLiveDataRegistration(2, dataContent);


                    if (dataContent != null) {
                        // read data.content.getValue()
                        dataContentGetValue = dataContent.getValue();
                    }
            }
            // Mask 0x78 includes the isUpdating bit 0x10 as well as force's 0x8, because
            // tvCancel's visibility depends on both.
            if ((dirtyFlags & 0x78L) != 0) {


                    if (data != null) {
                        // read data.force
                        dataForce = data.getForce();
                    }
                    updateLiveDataRegistration(3, dataForce);


                    if (dataForce != null) {
                        // read data.force.getValue()
                        dataForceGetValue = dataForce.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.force.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDataForceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataForceGetValue);
                // Records the force result as 0x400 for true or 0x200 for false. The 0x200 bit
                // decides below whether isUpdating must still be read.
                if((dirtyFlags & 0x78L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataForceGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Mask 0x70 is isUpdating changed, model set or full refresh. It covers progress,
            // tvConfirm, tvProgress and tvTag2.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.isUpdating
                        dataIsUpdating = data.isUpdating();
                    }
                    updateLiveDataRegistration(4, dataIsUpdating);


                    if (dataIsUpdating != null) {
                        // read data.isUpdating.getValue()
                        dataIsUpdatingGetValue = dataIsUpdating.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isUpdating.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsUpdatingGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x270L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isUpdating.getValue()) ? View.VISIBLE : View.GONE
                    dataIsUpdatingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isUpdating.getValue()) ? View.GONE : View.VISIBLE
                    dataIsUpdatingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Reached when force is false. If only force changed (bits 0x8), the 0x70 block was
        // skipped, so isUpdating is read here for tvCancel. Example: force becomes false while
        // isUpdating holds true; this block yields GONE, and tvCancel stays hidden.
        if((dirtyFlags & 0x200L) != 0) {

                if (data != null) {
                    // read data.isUpdating
                    dataIsUpdating = data.isUpdating();
                }
                // Registers the same isUpdating LiveData under local field 4 again, which keeps
                // its observer attached.
                updateLiveDataRegistration(4, dataIsUpdating);


                if (dataIsUpdating != null) {
                    // read data.isUpdating.getValue()
                    dataIsUpdatingGetValue = dataIsUpdating.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isUpdating.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsUpdatingGetValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x270L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isUpdating.getValue()) ? View.GONE : View.VISIBLE
                dataIsUpdatingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataIsUpdatingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // When force is true, tvCancel is GONE without regard to isUpdating. When force is false
        // or null, tvCancel is GONE while updating and VISIBLE otherwise.
        if ((dirtyFlags & 0x78L) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(data.force.getValue())) ? (View.GONE) : (data.isUpdating.getValue() ? View.GONE : View.VISIBLE)
                dataForceViewGONEDataIsUpdatingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataForceGetValue) ? (android.view.View.GONE) : (dataIsUpdatingViewGONEViewVISIBLE));
        }
        // The title string goes to mboundView2. A null value is passed on as null.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitleGetValue);
        }
        // While updating, the progress bar, the progress text and tvTag2 are visible and the
        // confirm button is gone; when not updating it is the reverse. A null flag counts as not
        // updating.
        if ((dirtyFlags & 0x70L) != 0) {
            this.progress.setVisibility(dataIsUpdatingViewVISIBLEViewGONE);
            this.tvConfirm.setVisibility(dataIsUpdatingViewGONEViewVISIBLE);
            this.tvProgress.setVisibility(dataIsUpdatingViewVISIBLEViewGONE);
            this.tvTag2.setVisibility(dataIsUpdatingViewVISIBLEViewGONE);
        }
        // Applied whenever force or isUpdating changes, or when the model is set or everything is
        // refreshed.
        if ((dirtyFlags & 0x78L) != 0) {
            this.tvCancel.setVisibility(dataForceViewGONEDataIsUpdatingViewGONEViewVISIBLE);
        }
        // The content string goes to tvContent on content change, a new model or a full refresh.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContentGetValue);
        }
        // The progress string goes to tvProgress, whose visibility is set above from isUpdating.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, dataProgressStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
