/*
 * Connects the drawer menu's rows to whichever MenuListenter is set. The constructor gets the
 * views from mapBindings, hands them to the base class, builds one click callback for each source
 * id from 1 to 11, and calls invalidateAll. The next executeBindings attaches those callbacks to
 * the rows once. After that, a click enters _internalCallbackOnClick, which reads mListener at
 * that moment and calls the method chosen by source id. mDirtyFlags is read and written under
 * synchronized(this) and tracks which bindings still need work.
 */
package com.fensazo.barrage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;

/**
 * Binds layout_left_menu. Each of the eleven rows gets a click listener that forwards to one
 * MenuListenter method; the labels are only exposed.
 */
public class LayoutLeftMenuBindingImpl extends LayoutLeftMenuBinding implements com.fensazo.barrage.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included in this one, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are the tagged rows; the labels and the divider are found by id.
        sViewsWithIds = new SparseIntArray();
        // With the root in slot 0 and these ids in slots 12 to 19, the array needs 20 entries, the
        // count later given to mapBindings.
        sViewsWithIds.put(R.id.tv_vip, 12);
        sViewsWithIds.put(R.id.tv_yonghuxieyi, 13);
        sViewsWithIds.put(R.id.tv_yinsizhengce, 14);
        sViewsWithIds.put(R.id.tv_gengxin, 15);
        sViewsWithIds.put(R.id.tv_zhuxiao, 16);
        sViewsWithIds.put(R.id.tv_share, 17);
        sViewsWithIds.put(R.id.share_view, 18);
        sViewsWithIds.put(R.id.tv_QQService, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each callback holds this binding and a fixed source id: mCallback30 has 1, and so on up to
     * mCallback40 with 11, so the field number minus 29 gives the id.
     */
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;

    /**
     * mapBindings finds the views under root and returns them in a 20-slot array; the private
     * constructor casts each slot for the base class.
     */
    public LayoutLeftMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutLeftMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can answer
        // false. Slots go in the base class's parameter order, not slot order, so slot 8 is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Each row's tag is cleared now that mapBindings has placed the view in its slot.
        this.llGengxin.setTag(null);
        this.llHelp.setTag(null);
        this.llMuban.setTag(null);
        this.llQQService.setTag(null);
        this.llShare.setTag(null);
        this.llShareWx.setTag(null);
        this.llVip.setTag(null);
        this.llYinsizhengce.setTag(null);
        this.llYonghuxieyi.setTag(null);
        this.llZhuxiao.setTag(null);
        this.tvLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root, which lets the binding be retrieved from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 7);
        mCallback37 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 8);
        mCallback38 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 9);
        mCallback39 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 10);
        mCallback40 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 11);
        // invalidateAll sets flag 0x2 and requests a rebind, so the first executeBindings attaches
        // all eleven click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not or-ed, so a pending 0x1 is dropped. This loses nothing, since
                // executeBindings does no work for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from any setListener or invalidateAll until executeBindings takes and
                // clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the menu listener.
        if (3 == variableId) {
            setListener((com.fensazo.barrage.event.MenuListenter) variable);
        }
        else {
            // Any other id is not a variable of this layout, and false reports that nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fensazo.barrage.event.MenuListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The click handlers read mListener when they run, so a new listener needs no
            // re-attach.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same property id that setVariable accepts; the scheduled rebind finds only 0x1
        // and leaves the click listeners as they are.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the constructor), so no change ever calls for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setListener that arrives during binding
            // raises fresh flags for the next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        // The callbacks never change, so they are attached on a full invalidate only.
        if ((dirtyFlags & 0x2L) != 0) {

            // Worked mapping: llVip gets mCallback30 (source id 1), so a tap calls onclickVip.
            // llShareWx gets mCallback32 (id 3), which calls onclickSave_Menu. tvLogin gets id 5,
            // which calls onclickLogin.
            this.llGengxin.setOnClickListener(mCallback37);
            this.llHelp.setOnClickListener(mCallback33);
            this.llMuban.setOnClickListener(mCallback31);
            this.llQQService.setOnClickListener(mCallback40);
            this.llShare.setOnClickListener(mCallback39);
            this.llShareWx.setOnClickListener(mCallback32);
            this.llVip.setOnClickListener(mCallback30);
            this.llYinsizhengce.setOnClickListener(mCallback36);
            this.llYonghuxieyi.setOnClickListener(mCallback35);
            this.llZhuxiao.setOnClickListener(mCallback38);
            this.tvLogin.setOnClickListener(mCallback34);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With a null listener a click does nothing.
        com.fensazo.barrage.event.MenuListenter listener = mListener;
        if (listener == null) {
            return;
        }
        // sourceId is the id a callback was built with, 1 to 11; a value outside that range
        // matches no case and the click does nothing.
        switch(sourceId) {
            case 1:
                listener.onclickVip(callbackArg_0);
                break;
            case 2:
                listener.onclickMuban(callbackArg_0);
                break;
            case 3:
                listener.onclickSave_Menu(callbackArg_0);
                break;
            case 4:
                listener.onclickHelp(callbackArg_0);
                break;
            case 5:
                listener.onclickLogin(callbackArg_0);
                break;
            case 6:
                listener.onclickUserAgreement(callbackArg_0);
                break;
            case 7:
                listener.onclickPolicy(callbackArg_0);
                break;
            case 8:
                listener.onclickUpdate(callbackArg_0);
                break;
            case 9:
                listener.onclickLogout(callbackArg_0);
                break;
            case 10:
                listener.onShare(callbackArg_0);
                break;
            case 11:
                listener.onQqService(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
