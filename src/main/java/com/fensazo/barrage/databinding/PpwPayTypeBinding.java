/*
 * Declares the typed binding for the ppw_pay_type layout. It exposes two payment rows, a cancel
 * row, a cancel label and the popup container, and it holds the payment popup's event listener.
 * The static inflate and bind methods pass the layout resource to ViewDataBinding, which returns a
 * concrete subclass of this type. That subclass is expected to implement setEventlistener.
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
import com.fensazo.barrage.widget.BoardPayPopupWindow;

public abstract class PpwPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Null until setEventlistener runs. Only getEventlistener reads it here, returning the stored
   * value, possibly null.
   */
  @Bindable
  protected BoardPayPopupWindow.EventListener mEventlistener;

  /**
   * Subclasses must pass the views in exactly this order. Four are LinearLayouts, so swapping two
   * of them compiles and binds the wrong row.
   */
  protected PpwPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAlipay, LinearLayout llCancel, LinearLayout llWxpay, LinearLayout popLayout,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlipay = llAlipay;
    this.llCancel = llCancel;
    this.llWxpay = llWxpay;
    this.popLayout = popLayout;
    this.tvCancel = tvCancel;
  }

  public abstract void setEventlistener(@Nullable BoardPayPopupWindow.EventListener Eventlistener);

  @Nullable
  public BoardPayPopupWindow.EventListener getEventlistener() {
    return mEventlistener;
  }

  @NonNull
  public static PpwPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params. The root is added to it only when attachToRoot is true.
    return ViewDataBinding.<PpwPayTypeBinding>inflateInternal(inflater, R.layout.ppw_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static PpwPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<PpwPayTypeBinding>inflateInternal(inflater, R.layout.ppw_pay_type, null, false, component);
  }

  public static PpwPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PpwPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from ppw_pay_type, and casts the binding found for it to this type.
    return (PpwPayTypeBinding)bind(component, view, R.layout.ppw_pay_type);
  }
}
