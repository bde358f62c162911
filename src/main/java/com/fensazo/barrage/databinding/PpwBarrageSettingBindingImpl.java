/*
 * Binds the views of a barrage settings popup to one BoardSettingPopupWindow.EventListener,
 * turning view clicks into calls on that listener. The constructor maps the inflated view tree
 * into an indexed array, hands most views to the superclass, builds fourteen click callbacks with
 * fixed source ids and marks the binding dirty. Setting the listener raises dirty bit 0x1 and
 * requests a rebind. executeBindings later reads and clears the dirty bits under the object lock,
 * then attaches listeners for whichever bits were set. Preset buttons for speed, text size and
 * typeface go through _internalCallbackOnClick by source id, while the other buttons use small
 * reusable wrapper classes that each forward to one listener method.
 */
package com.fensazo.barrage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensazo.barrage.R;
import com.fensazo.barrage.widget.BoardSettingPopupWindow;

/**
 * Implementing the callback Listener interface lets each OnClickListener built as (this, id)
 * report clicks back to _internalCallbackOnClick with its id. A single dispatch switch can then
 * serve fourteen buttons.
 */
public class PpwBarrageSettingBindingImpl extends PpwBarrageSettingBinding implements com.fensazo.barrage.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry ids but no binding expressions to array slots 25
     * through 39. Slots 0 through 24 hold the root and the views with expressions, which
     * mapBindings finds by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pop_layout, 25);
        sViewsWithIds.put(R.id.iv_close, 26);
        sViewsWithIds.put(R.id.tv_speed_normal, 27);
        sViewsWithIds.put(R.id.tv_text_normal, 28);
        sViewsWithIds.put(R.id.hlv_text_color, 29);
        sViewsWithIds.put(R.id.hlv_bg_color, 30);
        sViewsWithIds.put(R.id.ll_video_bg, 31);
        sViewsWithIds.put(R.id.hlv_video_bg, 32);
        sViewsWithIds.put(R.id.ll_music_bg, 33);
        sViewsWithIds.put(R.id.hlv_music_bg, 34);
        sViewsWithIds.put(R.id.ll_video_local, 35);
        sViewsWithIds.put(R.id.hlv_video_local, 36);
        sViewsWithIds.put(R.id.rl_backgroup_texcolor, 37);
        sViewsWithIds.put(R.id.rl_video_texcolor, 38);
        // Slot 39 is the highest index used, which is why the public constructor asks mapBindings
        // for an array of 40 entries.
        sViewsWithIds.put(R.id.tv_save_libary, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl3 mEventlistenerClickLandscapeAndroidViewViewOnClickListener;
    /**
     * Each of these cached wrappers is created lazily in executeBindings and then reused on later
     * rebinds. setValue only retargets the existing wrapper, so the same instance stays attached
     * to its view.
     */
    private OnClickListenerImpl1 mEventlistenerClickPortraitAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mEventlistenerClickSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventlistenerClickSpeedAddAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mEventlistenerClickSpeedSubtractAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mEventlistenerClickStopAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventlistenerClickTextDecreaseAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEventlistenerClickTextGlintAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mEventlistenerClickTextMagnifyAndroidViewViewOnClickListener;
    /**
     * Each mCallback field is tied to one fixed source id at construction and is never replaced.
     * The number in the name is the id plus 15: mCallback20 carries id 5, is attached to tvSize24,
     * and on click ends in changeTextSize(24).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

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

    public PpwBarrageSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 40-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private PpwBarrageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order slot for slot, or
        // views would be stored under the wrong fields or fail to cast. The 0 says no observable
        // local fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ScrollView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the layout root, kept here because the superclass has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so those tags do not stay on the
        // views after binding.
        this.mboundView0.setTag(null);
        this.tv0.setTag(null);
        this.tvBgTwinkle.setTag(null);
        this.tvSaveVideo.setTag(null);
        this.tvScreenOrientationLanscape.setTag(null);
        this.tvScreenOrientationPortrait.setTag(null);
        this.tvSize24.setTag(null);
        this.tvSize36.setTag(null);
        this.tvSize48.setTag(null);
        this.tvSize64.setTag(null);
        this.tvSize72.setTag(null);
        this.tvSpeed05.setTag(null);
        this.tvSpeed1.setTag(null);
        this.tvSpeed15.setTag(null);
        this.tvSpeed2.setTag(null);
        this.tvSpeedAccelerate.setTag(null);
        this.tvSpeedDecelerate.setTag(null);
        this.tvSpeedStop.setTag(null);
        this.tvTextDecrease.setTag(null);
        this.tvTextIncrease.setTag(null);
        this.tvTf1.setTag(null);
        this.tvTf2.setTag(null);
        this.tvTf3.setTag(null);
        this.tvTf4.setTag(null);
        this.tvTf5.setTag(null);
        // Stores this binding on the root view so the data binding library can later find the
        // binding from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 12);
        mCallback23 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 8);
        mCallback19 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 4);
        // Source ids 1 to 14 line up with the cases in _internalCallbackOnClick. Changing an id
        // here without changing the matching case sends the click to a different action.
        mCallback16 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 13);
        mCallback24 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 9);
        mCallback17 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 2);
        mCallback25 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 10);
        mCallback21 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 14);
        mCallback20 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 11);
        mCallback22 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.fensazo.barrage.generated.callback.OnClickListener(this, 3);
        // The field starts with every bit set, and this call replaces it with 0x2. The first
        // executeBindings therefore attaches the fixed callbacks even if no listener has been set
        // yet.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the eventlistener variable, the same id passed to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setEventlistener((BoardSettingPopupWindow.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventlistener(@Nullable BoardSettingPopupWindow.EventListener Eventlistener) {
        // The field is written before the lock is taken. The preset-button callbacks read
        // mEventlistener at click time, so they use the new listener at once, while the
        // wrapper-based buttons only pick it up on the next executeBindings.
        this.mEventlistener = Eventlistener;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of clearing it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it now, so several setter calls can
        // collapse into one binding pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter running during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the listener, so every wrapper in this pass is pointed at the same instance.
        BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl8 eventlistenerClickStopAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl eventlistenerClickSpeedAddAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl1 eventlistenerClickPortraitAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl2 eventlistenerClickTextDecreaseAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl3 eventlistenerClickLandscapeAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl4 eventlistenerClickTextGlintAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl5 eventlistenerClickSpeedSubtractAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl6 eventlistenerClickTextMagnifyAndroidViewViewOnClickListener = null;
        com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl.OnClickListenerImpl7 eventlistenerClickSaveAndroidViewViewOnClickListener = null;

        // Runs when the listener changed (0x1) or on a full invalidate (0x2). If the listener is
        // null, every local stays null and the calls below remove the click handlers from those
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (eventlistener != null) {
                        // Creates the wrapper on first use, then setValue returns the wrapper
                        // itself because the listener is non-null here.
                        eventlistenerClickSpeedAddAndroidViewViewOnClickListener = ((mEventlistenerClickSpeedAddAndroidViewViewOnClickListener == null) ? (mEventlistenerClickSpeedAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventlistenerClickSpeedAddAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickPortraitAndroidViewViewOnClickListener = ((mEventlistenerClickPortraitAndroidViewViewOnClickListener == null) ? (mEventlistenerClickPortraitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventlistenerClickPortraitAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickTextDecreaseAndroidViewViewOnClickListener = ((mEventlistenerClickTextDecreaseAndroidViewViewOnClickListener == null) ? (mEventlistenerClickTextDecreaseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventlistenerClickTextDecreaseAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickLandscapeAndroidViewViewOnClickListener = ((mEventlistenerClickLandscapeAndroidViewViewOnClickListener == null) ? (mEventlistenerClickLandscapeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventlistenerClickLandscapeAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickTextGlintAndroidViewViewOnClickListener = ((mEventlistenerClickTextGlintAndroidViewViewOnClickListener == null) ? (mEventlistenerClickTextGlintAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEventlistenerClickTextGlintAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickSpeedSubtractAndroidViewViewOnClickListener = ((mEventlistenerClickSpeedSubtractAndroidViewViewOnClickListener == null) ? (mEventlistenerClickSpeedSubtractAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mEventlistenerClickSpeedSubtractAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickTextMagnifyAndroidViewViewOnClickListener = ((mEventlistenerClickTextMagnifyAndroidViewViewOnClickListener == null) ? (mEventlistenerClickTextMagnifyAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mEventlistenerClickTextMagnifyAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickSaveAndroidViewViewOnClickListener = ((mEventlistenerClickSaveAndroidViewViewOnClickListener == null) ? (mEventlistenerClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mEventlistenerClickSaveAndroidViewViewOnClickListener).setValue(eventlistener);
                        eventlistenerClickStopAndroidViewViewOnClickListener = ((mEventlistenerClickStopAndroidViewViewOnClickListener == null) ? (mEventlistenerClickStopAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mEventlistenerClickStopAndroidViewViewOnClickListener).setValue(eventlistener);
                }
        }
        // Tests the same mask as the block above but is kept separate: the setOnClickListener
        // calls still run when the listener is null, which detaches the wrappers.
        if ((dirtyFlags & 0x3L) != 0) {

            // tv0 and tvSpeedStop both get the same stop wrapper, so either view calls clickStop.
            this.tv0.setOnClickListener(eventlistenerClickStopAndroidViewViewOnClickListener);
            this.tvBgTwinkle.setOnClickListener(eventlistenerClickTextGlintAndroidViewViewOnClickListener);
            this.tvSaveVideo.setOnClickListener(eventlistenerClickSaveAndroidViewViewOnClickListener);
            this.tvScreenOrientationLanscape.setOnClickListener(eventlistenerClickLandscapeAndroidViewViewOnClickListener);
            this.tvScreenOrientationPortrait.setOnClickListener(eventlistenerClickPortraitAndroidViewViewOnClickListener);
            this.tvSpeedAccelerate.setOnClickListener(eventlistenerClickSpeedAddAndroidViewViewOnClickListener);
            this.tvSpeedDecelerate.setOnClickListener(eventlistenerClickSpeedSubtractAndroidViewViewOnClickListener);
            this.tvSpeedStop.setOnClickListener(eventlistenerClickStopAndroidViewViewOnClickListener);
            this.tvTextDecrease.setOnClickListener(eventlistenerClickTextDecreaseAndroidViewViewOnClickListener);
            this.tvTextIncrease.setOnClickListener(eventlistenerClickTextMagnifyAndroidViewViewOnClickListener);
        }
        // Runs only for bit 0x2, which in practice means the first bind or an invalidateAll. These
        // callbacks never need rebinding when the listener changes because they read
        // mEventlistener on every click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSize24.setOnClickListener(mCallback20);
            this.tvSize36.setOnClickListener(mCallback21);
            this.tvSize48.setOnClickListener(mCallback22);
            this.tvSize64.setOnClickListener(mCallback23);
            this.tvSize72.setOnClickListener(mCallback24);
            this.tvSpeed05.setOnClickListener(mCallback16);
            this.tvSpeed1.setOnClickListener(mCallback17);
            this.tvSpeed15.setOnClickListener(mCallback18);
            this.tvSpeed2.setOnClickListener(mCallback19);
            this.tvTf1.setOnClickListener(mCallback25);
            this.tvTf2.setOnClickListener(mCallback26);
            this.tvTf3.setOnClickListener(mCallback27);
            this.tvTf4.setOnClickListener(mCallback28);
            this.tvTf5.setOnClickListener(mCallback29);
        }
    }
    // callback dispatch: source ids 1-4 speed, 5-9 text size, 10-14 typeface
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mEventlistener into a local once, so the null check and the call use
        // the same reference. A click with no listener set does nothing.
        switch(sourceId) {
            case 1: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    // Example: tapping tvSpeed05 fires mCallback16, which carries id 1 and arrives
                    // here as changeSpeed(0.5, view). Ids 2 to 4 pass 1.0, 1.5 and 2.0 in the same
                    // way.
                    eventlistener.changeSpeed(0.5, callbackArg_0);
                }
                break;
            }
            case 2: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeSpeed(1.0, callbackArg_0);
                }
                break;
            }
            case 3: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeSpeed(1.5, callbackArg_0);
                }
                break;
            }
            case 4: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeSpeed(2.0, callbackArg_0);
                }
                break;
            }
            case 5: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    // The text-size cases pass only the size, 24 for id 5 up to 72 for id 9, and
                    // not the clicked view.
                    eventlistener.changeTextSize(24);
                }
                break;
            }
            case 6: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextSize(36);
                }
                break;
            }
            case 7: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextSize(48);
                }
                break;
            }
            case 8: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextSize(64);
                }
                break;
            }
            case 9: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextSize(72);
                }
                break;
            }
            case 10: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    // The typeface cases ask the listener for its own getStrN value and pass it
                    // straight back to changeTextTftype, so the listener supplies both the value
                    // and the handler. Ids 10 to 14 map to getStr1 through getStr5.
                    eventlistener.changeTextTftype(eventlistener.getStr1());
                }
                break;
            }
            case 11: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextTftype(eventlistener.getStr2());
                }
                break;
            }
            case 12: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextTftype(eventlistener.getStr3());
                }
                break;
            }
            case 13: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextTftype(eventlistener.getStr4());
                }
                break;
            }
            case 14: {
                BoardSettingPopupWindow.EventListener eventlistener = mEventlistener;
                if (eventlistener != null) {
                    eventlistener.changeTextTftype(eventlistener.getStr5());
                }
                break;
            }
            // Ids outside 1 to 14 are ignored.
            default:
                break;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        /**
         * Returns null when given null, so the caller's local stays null and the view is detached
         * instead of holding a wrapper. executeBindings only calls this with a non-null listener.
         */
        public OnClickListenerImpl setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only while the wrapper is attached, and it is attached only after
            // setValue received a non-null listener.
            this.value.clickSpeedAdd(arg0); 
        }
    }
    /**
     * Forwards clicks on tvScreenOrientationPortrait to clickPortrait. setValue follows the same
     * null-to-null rule as in OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl1 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickPortrait(arg0); 
        }
    }
    /**
     * Forwards clicks on tvTextDecrease to clickTextDecrease.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl2 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextDecrease(arg0); 
        }
    }
    /**
     * Forwards clicks on tvScreenOrientationLanscape to clickLandscape.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl3 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickLandscape(arg0); 
        }
    }
    /**
     * Forwards clicks on tvBgTwinkle to clickTextGlint.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl4 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextGlint(arg0); 
        }
    }
    /**
     * Forwards clicks on tvSpeedDecelerate to clickSpeedSubtract.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl5 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSpeedSubtract(arg0); 
        }
    }
    /**
     * Forwards clicks on tvTextIncrease to clickTextMagnify.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl6 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextMagnify(arg0); 
        }
    }
    /**
     * Forwards clicks on tvSaveVideo to clickSave.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl7 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSave(arg0); 
        }
    }
    /**
     * Forwards clicks on both tv0 and tvSpeedStop to clickStop, since one shared instance is
     * attached to both views.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private BoardSettingPopupWindow.EventListener value;
        public OnClickListenerImpl8 setValue(BoardSettingPopupWindow.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickStop(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventlistener
        flag 1 (0x2L): null
    flag mapping end*/
}
