/*
 * Connects four text views in ppw_board_edit to the board-edit event listener. The constructor
 * maps the inflated tree into a ten-slot array, stores the views, and creates four click callbacks
 * with source ids 1 to 4. It then calls invalidateAll so that the first executeBindings pass
 * attaches those callbacks. Each click comes back through _internalCallbackOnClick, which reads
 * mEventlistener at that moment and calls clickSend, clickEdit, clickDelete or clickCancel.
 * mDirtyFlags records what still needs binding between a setter call and the next executeBindings,
 * and every access to it is synchronized on the instance.
 */
package com.fensazo.barrage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;

public class PpwBoardEditBindingImpl extends PpwBoardEditBinding implements com.fensazo.barrage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id take slots 5 to 9 of the bindings array. Slots 0 to 4 go to the
        // root and the four text views that carry click expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pop_layout, 5);
        sViewsWithIds.put(R.id.ll_send, 6);
        sViewsWithIds.put(R.id.ll_edit, 7);
        sViewsWithIds.put(R.id.ll_delete, 8);
        sViewsWithIds.put(R.id.ll_cancel, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 to mboundView4 are the clickable text views. They get no public field and are
     * reached only through the click callbacks.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public PpwBoardEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and fills a ten-element array by tag and
        // by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PpwBoardEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable objects are watched. The indexes 9
        // down to 5 line up with llCancel, llDelete, llEdit, llSend and popLayout in the base
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the view has been found, its layout tag is cleared, leaving the view's tag slot
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root finds this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // listeners
        mCallback12 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick.
        // mCallback10 is 1 (send), mCallback11 is 2 (edit), mCallback12 is 3 (delete) and
        // mCallback13 is 4 (cancel). The field suffixes do not match the ids.
        mCallback13 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 2);
        // Without this call, bit 0x2 would never be set and the four click listeners would never
        // be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value with 0x2, the
                // only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 left by setEventlistener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the event listener, the same id that setEventlistener notifies. Any other id
        // returns false, so the caller learns the variable does not belong to this layout.
        if (1 == variableId) {
            setEventlistener((com.fensazo.barrage.widget.BoardEditPopupWindow.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventlistener(@Nullable com.fensazo.barrage.widget.BoardEditPopupWindow.EventListener Eventlistener) {
        // Clicks read this field directly, so the new listener takes effect on the next tap even
        // before any rebind runs.
        this.mEventlistener = Eventlistener;
        synchronized(this) {
            // Records the change. executeBindings has no branch for 0x1, so this bit alone changes
            // no view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that property 1 has
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets a fresh bit and causes another pass, instead of being wiped out.
            mDirtyFlags = 0;
        }
        com.fensazo.barrage.widget.BoardEditPopupWindow.EventListener eventlistener = mEventlistener;

        // Example: right after construction the flags are 0x2, so the four listeners are attached.
        // A later setEventlistener leaves 0x1, and 0x1 & 0x2 is 0, so this block is skipped and
        // the listeners stay as attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventlistener
                com.fensazo.barrage.widget.BoardEditPopupWindow.EventListener eventlistener = mEventlistener;
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;

                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                // With no listener set, the click is dropped silently.
                if (eventlistenerJavaLangObjectNull) {




                    // Reached from mboundView1 through mCallback10.
                    eventlistener.clickSend();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventlistener
                com.fensazo.barrage.widget.BoardEditPopupWindow.EventListener eventlistener = mEventlistener;
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;

                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {




                    // Reached from mboundView2 through mCallback11.
                    eventlistener.clickEdit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventlistener
                com.fensazo.barrage.widget.BoardEditPopupWindow.EventListener eventlistener = mEventlistener;
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;

                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {




                    // Reached from mboundView3 through mCallback12.
                    eventlistener.clickDelete();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventlistener
                com.fensazo.barrage.widget.BoardEditPopupWindow.EventListener eventlistener = mEventlistener;
                // eventlistener != null
                boolean eventlistenerJavaLangObjectNull = false;

                eventlistenerJavaLangObjectNull = (eventlistener) != (null);
                if (eventlistenerJavaLangObjectNull) {




                    // Reached from mboundView4 through mCallback13.
                    eventlistener.clickCancel();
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
