/*
 * Declares the typed binding for the ppw_board_edit layout. It exposes the layout's four action
 * rows and the popup container as final view fields, and it holds the board-edit popup's event
 * listener. The static inflate and bind methods pass the layout resource to ViewDataBinding, which
 * returns the concrete subclass. That subclass stores the listener through setEventlistener and
 * forwards clicks to it.
 */
package com.fensazo.barrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;
import com.fensazo.barrage.widget.BoardEditPopupWindow;

public abstract class PpwBoardEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Null until setEventlistener runs. The concrete binding reads this field when a click arrives,
   * so while it is null, taps on the action rows do nothing.
   */
  @Bindable
  protected BoardEditPopupWindow.EventListener mEventlistener;

  /**
   * The views arrive already found and cast by the subclass, in this parameter order. All five are
   * LinearLayouts, so a swapped argument would still compile and would bind the wrong row.
   */
  protected PpwBoardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCancel, LinearLayout llDelete, LinearLayout llEdit, LinearLayout llSend,
      LinearLayout popLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancel = llCancel;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llSend = llSend;
    this.popLayout = popLayout;
  }

  public abstract void setEventlistener(@Nullable BoardEditPopupWindow.EventListener Eventlistener);

  @Nullable
  public BoardEditPopupWindow.EventListener getEventlistener() {
    return mEventlistener;
  }

  @NonNull
  public static PpwBoardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwBoardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params for the inflated root. The root is added to that parent
    // only when attachToRoot is true.
    return ViewDataBinding.<PpwBoardEditBinding>inflateInternal(inflater, R.layout.ppw_board_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PpwBoardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwBoardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and without
    // parent-derived layout params.
    return ViewDataBinding.<PpwBoardEditBinding>inflateInternal(inflater, R.layout.ppw_board_edit, null, false, component);
  }

  public static PpwBoardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PpwBoardEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from ppw_board_edit. The cast assumes the binding found for
    // that view is of this type.
    return (PpwBoardEditBinding)bind(component, view, R.layout.ppw_board_edit);
  }
}
