package com.fensazo.barrage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;

/**
 * Binds ppw_pay_type. The three tagged rows get click listeners, each forwarding to one
 * EventListener method. The other views are only exposed.
 */
public class PpwPayTypeBindingImpl extends PpwPayTypeBinding implements com.fensazo.barrage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 4 and 5. Slots 0 to 3 are the root, alipay 1, wxpay 2 and
        // cancel 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pop_layout, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public PpwPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size and must exceed the highest slot, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PpwPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order: alipay 1, cancel 3, wxpay 2, pop 4, tv_cancel 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These three come from tagged slots 1 to 3, so their tags are cleared.
        this.llAlipay.setTag(null);
        this.llCancel.setTag(null);
        this.llWxpay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass attaches the three listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the event listener. Any other id returns false.
        if (1 == variableId) {
            setEventlistener((com.fensazo.barrage.widget.BoardPayPopupWindow.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventlistener(@Nullable com.fensazo.barrage.widget.BoardPayPopupWindow.EventListener Eventlistener) {
        this.mEventlistener = Eventlistener;
        synchronized(this) {
            // Handlers read mEventlistener on each click, so a new listener needs no re-attach.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensazo.barrage.widget.BoardPayPopupWindow.EventListener eventlistener = mEventlistener;

        // Runs only on a full invalidate. The callback objects are fixed, so attaching them once
        // is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llAlipay.setOnClickListener(mCallback7);
            this.llCancel.setOnClickListener(mCallback9);
            this.llWxpay.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids outside 1 to 3 are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardPayPopupWindow.EventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                // With a null listener the click does nothing.
                if (eventlistenerJavaLangObjectNull) {

                    eventlistener.alipay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardPayPopupWindow.EventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {

                    eventlistener.wxpay();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;
                // eventlistener
                com.fensazo.barrage.widget.BoardPayPopupWindow.EventListener eventlistener = mEventlistener;


                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {

                    eventlistener.cancel();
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
