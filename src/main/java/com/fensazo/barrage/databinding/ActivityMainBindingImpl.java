/*
 * Binds the main screen layout. It maps a 21-slot view array into typed fields, embeds the
 * left-menu layout as a child binding, and hands a MenuListenter to that child. setMenuListener
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and forwards the listener to the child only when the matching bits are set.
 * Changes reported by the child come back through onFieldChange as local field 0, and every flag
 * access is guarded by synchronized(this).
 */
package com.fensazo.barrage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes layout_left_menu, whose binding lands in slot 1; the 21 here
        // matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_left_menu"},
            new int[] {1},
            new int[] {com.fensazo.barrage.R.layout.layout_left_menu});
        // Maps each view id to a fixed slot from 2 to 20 in the bindings array; the private
        // constructor casts those same slot numbers to field types, so both places must stay in
        // step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.fl_all_panel, 2);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.vv_bg_video, 3);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.iv_bg_pic, 4);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.sv_marquee, 5);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.ll_marquee_panel, 6);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.tv_marquee_text, 7);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.iv_menu, 8);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.ll_bottom_panel, 9);
        sViewsWithIds.put(com.fensazo.barrage.R.id.rl_vip, 10);
        sViewsWithIds.put(com.fensazo.barrage.R.id.rl_vip_text_panel, 11);
        sViewsWithIds.put(com.fensazo.barrage.R.id.tv_vip, 12);
        sViewsWithIds.put(com.fensazo.barrage.R.id.iv_vip_panel, 13);
        sViewsWithIds.put(com.fensazo.barrage.R.id.tv_marquee_use, 14);
        sViewsWithIds.put(com.fensazo.barrage.R.id.tv_marquee_library, 15);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.tv_marquee_more, 16);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.et_marquee_text, 17);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.tv_send, 18);
        sViewsWithIds.put(com.fensazo.barrage.R.id.rl_setting, 19);
        sViewsWithIds.put(com.xdf.cq.fxpmd.R.id.iv_setting, 20);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-entry array, which the private
        // constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the included left binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (com.fensazo.barrage.databinding.LayoutLeftMenuBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.fensazo.barrage.widget.MyTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.VideoView) bindings[3]
            );
        this.drawerLayout.setTag(null);
        // Registers the child binding so its changes arrive through onFieldChange and it is
        // refreshed along with this binding.
        setContainedBinding(this.left);
        setRootTag(root);
        // The field initializer sets every flag bit, but this call replaces them with 0x4, which
        // still makes the first executeBindings pass hand the current listener, possibly null, to
        // the left menu.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so one full refresh re-evaluates both layouts.
        left.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings drives the
        // child's rebind.
        if (left.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the menu listener variable, the same id given to notifyPropertyChanged; any
        // other id returns false to show it was not accepted.
        if (4 == variableId) {
            setMenuListener((com.fensazo.barrage.event.MenuListenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuListener(@Nullable com.fensazo.barrage.event.MenuListenter MenuListener) {
        this.mMenuListener = MenuListener;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass this listener on to the left menu.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included menu observes the same lifecycle owner as the main layout.
        left.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeft((com.fensazo.barrage.databinding.LayoutLeftMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeft(com.fensazo.barrage.databinding.LayoutLeftMenuBinding Left, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and asks for a rebind; other ids return
        // false and are ignored.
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
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a bit set after this point
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensazo.barrage.event.MenuListenter menuListener = mMenuListener;
        // 0x6 covers the listener bit and the full-invalidate bit. For example, flags 0x1 alone
        // (child changed) give 0x1 & 0x6 = 0, so the listener is not re-sent, while 0x4 after
        // construction gives 0x4 and it is.
        if ((dirtyFlags & 0x6L) != 0) {
            left.setListener(menuListener);
        }
        // The child's own bindings run on every pass, whether or not any bit was set.
        executeBindingsOn(left);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): left
        flag 1 (0x2L): menuListener
        flag 2 (0x4L): null
    flag mapping end*/
}
