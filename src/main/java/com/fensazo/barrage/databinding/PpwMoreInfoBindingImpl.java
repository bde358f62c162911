/*
 * Connects six clickable views in ppw_more_info to the more-info event listener. The constructor
 * maps the tree into a twenty-slot array, stores the views, and creates six click callbacks with
 * source ids 1 to 6. It then calls invalidateAll so that the first executeBindings pass attaches
 * them. A click returns through _internalCallbackOnClick, which reads mEventlistener at that
 * moment and calls onLogin, onFeedBack, onPrivacyPolicy, onAgreement, onUpdate or onCancel.
 * mDirtyFlags tracks pending work between setters and executeBindings, and every access to it is
 * synchronized on the instance.
 */
package com.fensazo.barrage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;

public class PpwMoreInfoBindingImpl extends PpwMoreInfoBinding implements com.fensazo.barrage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 7 to 19. Slots 0 to 6 go to views that carry click
        // expressions: the root is 0, mboundView1 is 1, mboundView2 is 2, llPrivacyPolicy is 3,
        // llAgreement is 4, llUpdate is 5 and llCancel is 6.
        sViewsWithIds.put(R.id.pop_layout, 7);
        sViewsWithIds.put(R.id.ll_account, 8);
        sViewsWithIds.put(R.id.tv_account_text, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.tv_phonenum, 11);
        sViewsWithIds.put(R.id.ll_praise, 12);
        sViewsWithIds.put(R.id.tv_praise, 13);
        sViewsWithIds.put(R.id.tv_qqname, 14);
        sViewsWithIds.put(R.id.ll_help_feedback, 15);
        sViewsWithIds.put(R.id.ll_share_app, 16);
        sViewsWithIds.put(R.id.ll_share_video, 17);
        sViewsWithIds.put(R.id.ll_cancel_account, 18);
        sViewsWithIds.put(R.id.tv_cancel, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is a RelativeLayout that leads to onLogin, and mboundView2 is a TextView that
     * leads to onFeedBack. Neither is exposed as a public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public PpwMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the highest id-mapped index is 19, so the array needs indexes 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PpwMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the base constructor's parameter order. For example, llAgreement
        // comes from bindings[4] and llPrivacyPolicy from bindings[3]. These are not in id order,
        // so a wrong index here binds a different row without any error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // These four rows were found by their binding tag rather than by id. The tag is cleared
        // once they are found, just as it is for the unexposed views below.
        this.llAgreement.setTag(null);
        this.llCancel.setTag(null);
        this.llPrivacyPolicy.setTag(null);
        this.llUpdate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind on that root returns this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2. Without it, executeBindings never attaches the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 that setEventlistener leaves.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the event listener. Any other id returns false, so the caller knows this layout
        // has no such variable.
        if (1 == variableId) {
            setEventlistener((com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventlistener(@Nullable com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener Eventlistener) {
        // Clicks read this field directly, so a new listener is used on the next tap without
        // waiting for a rebind.
        this.mEventlistener = Eventlistener;
        synchronized(this) {
            // executeBindings has no branch keyed on 0x1, so this bit alone updates no view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks that property 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a setter that runs during this pass sets a new bit
            // and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener eventlistener = mEventlistener;

        // Example: after construction the flags are 0x2, so the six listeners are attached. After
        // only setEventlistener the flags are 0x1, and 0x1 & 0x2 is 0, so this block is skipped
        // and the listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // The pairing of view to callback decides which method a tap reaches. For example,
            // llAgreement uses mCallback4, which reaches onAgreement, and llCancel uses
            // mCallback6, which reaches onCancel.
            this.llAgreement.setOnClickListener(mCallback4);
            this.llCancel.setOnClickListener(mCallback6);
            this.llPrivacyPolicy.setOnClickListener(mCallback3);
            this.llUpdate.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 6 matches no case and the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                // With no listener set, the tap is dropped silently.
                if (eventlistenerJavaLangObjectNull) {

                    // Reached from mboundView1 through mCallback1.
                    eventlistener.onLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {

                    // Reached from mboundView2 through mCallback2.
                    eventlistener.onFeedBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {

                    // Reached from llPrivacyPolicy through mCallback3.
                    eventlistener.onPrivacyPolicy();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {

                    // Reached from llAgreement through mCallback4.
                    eventlistener.onAgreement();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {

                    // Reached from llUpdate through mCallback5.
                    eventlistener.onUpdate();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardMorePopupWindow.MyEventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {

                    // Reached from llCancel through mCallback6.
                    eventlistener.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventlistener
        flag 1 (0x2L): null
    flag mapping end*/
}
