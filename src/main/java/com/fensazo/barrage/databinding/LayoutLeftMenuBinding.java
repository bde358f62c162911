/*
 * Declares the view handles of layout_left_menu and the bindable menu listener it holds, plus
 * static inflate and bind entry points for that layout. Subclasses implement setListener.
 * ActivityMainBindingImpl calls setListener with its own MenuListenter whenever its listener bit
 * or full-invalidate bit is set, so the menu's listener follows the main screen's. getListener
 * returns whatever value the field currently holds. As in the dialog binding, the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.fensazo.barrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;
import com.fensazo.barrage.event.MenuListenter;

public abstract class LayoutLeftMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGengxin;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMuban;

  @NonNull
  public final LinearLayout llQQService;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llYinsizhengce;

  @NonNull
  public final LinearLayout llYonghuxieyi;

  @NonNull
  public final LinearLayout llZhuxiao;

  @NonNull
  public final View shareView;

  @NonNull
  public final TextView tvGengxin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvQQService;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvYinsizhengce;

  @NonNull
  public final TextView tvYonghuxieyi;

  @NonNull
  public final TextView tvZhuxiao;

  /**
   * Holds the value that getListener returns; as a field with no initializer it starts out null.
   */
  @Bindable
  protected MenuListenter mListener;

  /**
   * Stores the 19 views (10 LinearLayouts, one plain View and 8 TextViews) that a subclass has
   * already resolved; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected LayoutLeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGengxin, LinearLayout llHelp, LinearLayout llMuban, LinearLayout llQQService,
      LinearLayout llShare, LinearLayout llShareWx, LinearLayout llVip, LinearLayout llYinsizhengce,
      LinearLayout llYonghuxieyi, LinearLayout llZhuxiao, View shareView, TextView tvGengxin,
      TextView tvLogin, TextView tvQQService, TextView tvShare, TextView tvVip,
      TextView tvYinsizhengce, TextView tvYonghuxieyi, TextView tvZhuxiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGengxin = llGengxin;
    this.llHelp = llHelp;
    this.llMuban = llMuban;
    this.llQQService = llQQService;
    this.llShare = llShare;
    this.llShareWx = llShareWx;
    this.llVip = llVip;
    this.llYinsizhengce = llYinsizhengce;
    this.llYonghuxieyi = llYonghuxieyi;
    this.llZhuxiao = llZhuxiao;
    this.shareView = shareView;
    this.tvGengxin = tvGengxin;
    this.tvLogin = tvLogin;
    this.tvQQService = tvQQService;
    this.tvShare = tvShare;
    this.tvVip = tvVip;
    this.tvYinsizhengce = tvYinsizhengce;
    this.tvYonghuxieyi = tvYonghuxieyi;
    this.tvZhuxiao = tvZhuxiao;
  }

  public abstract void setListener(@Nullable MenuListenter listener);

  @Nullable
  public MenuListenter getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_left_menu; attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<LayoutLeftMenuBinding>inflateInternal(inflater, R.layout.layout_left_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the new tree has no parent and is not attached.
    return ViewDataBinding.<LayoutLeftMenuBinding>inflateInternal(inflater, R.layout.layout_left_menu, null, false, component);
  }

  public static LayoutLeftMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLeftMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of layout_left_menu and casts it to this type.
    return (LayoutLeftMenuBinding)bind(component, view, R.layout.layout_left_menu);
  }
}
