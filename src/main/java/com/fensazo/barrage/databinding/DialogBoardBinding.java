/*
 * Declares the typed view handles of the dialog_board layout and the static ways to obtain them.
 * The inflate overloads build a new view tree from that layout, while bind wraps a view that is
 * already inflated. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one.
 */
package com.fensazo.barrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;

public abstract class DialogBoardBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTit;

  /**
   * The four views arrive already resolved by the subclass, so the fields are final and assigned
   * exactly once here.
   */
  protected DialogBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, TextView tvCancel, TextView tvConfirm, TextView tvTit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTit = tvTit;
  }

  @NonNull
  public static DialogBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<DialogBoardBinding>inflateInternal(inflater, R.layout.dialog_board, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the tree is inflated detached: null root and attachToRoot false.
    return ViewDataBinding.<DialogBoardBinding>inflateInternal(inflater, R.layout.dialog_board, null, false, component);
  }

  public static DialogBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for dialog_board on this view, and the result is cast to this
    // type.
    return (DialogBoardBinding)bind(component, view, R.layout.dialog_board);
  }
}
