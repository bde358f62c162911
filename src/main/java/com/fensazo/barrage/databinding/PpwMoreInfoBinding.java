/*
 * Declares the typed binding for ppw_more_info. It has seventeen view fields for the popup's rows,
 * labels and arrow icon, plus a slot for the popup's event listener. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which returns the concrete subclass. That
 * subclass attaches click callbacks to some of these rows and forwards taps to the listener set
 * through setEventlistener.
 */
package com.fensazo.barrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.barrage.R;
import com.fensazo.barrage.widget.BoardMorePopupWindow;

public abstract class PpwMoreInfoBinding extends ViewDataBinding {
  /**
   * This binding gives no click callback to rows such as llAccount, llPraise, llShareApp,
   * llShareVideo and llCancelAccount. Any handling for them has to be attached from outside
   * through these fields.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final LinearLayout llHelpFeedback;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llShareVideo;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvAccountText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvQqname;

  /**
   * Null until setEventlistener runs. The subclass reads it at click time, so while it is null,
   * taps on the bound rows do nothing.
   */
  @Bindable
  protected BoardMorePopupWindow.MyEventListener mEventlistener;

  /**
   * The subclass must pass views in exactly this parameter order. Eleven of them are LinearLayouts
   * and five are TextViews, so swapping two of the same type compiles and silently binds the wrong
   * view.
   */
  protected PpwMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, LinearLayout llAccount, LinearLayout llAgreement, LinearLayout llCancel,
      LinearLayout llCancelAccount, LinearLayout llHelpFeedback, LinearLayout llPraise,
      LinearLayout llPrivacyPolicy, LinearLayout llShareApp, LinearLayout llShareVideo,
      LinearLayout llUpdate, LinearLayout popLayout, TextView tvAccountText, TextView tvCancel,
      TextView tvPhonenum, TextView tvPraise, TextView tvQqname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llAccount = llAccount;
    this.llAgreement = llAgreement;
    this.llCancel = llCancel;
    this.llCancelAccount = llCancelAccount;
    this.llHelpFeedback = llHelpFeedback;
    this.llPraise = llPraise;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llShareApp = llShareApp;
    this.llShareVideo = llShareVideo;
    this.llUpdate = llUpdate;
    this.popLayout = popLayout;
    this.tvAccountText = tvAccountText;
    this.tvCancel = tvCancel;
    this.tvPhonenum = tvPhonenum;
    this.tvPraise = tvPraise;
    this.tvQqname = tvQqname;
  }

  public abstract void setEventlistener(@Nullable BoardMorePopupWindow.MyEventListener Eventlistener);

  @Nullable
  public BoardMorePopupWindow.MyEventListener getEventlistener() {
    return mEventlistener;
  }

  @NonNull
  public static PpwMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params. The inflated root is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<PpwMoreInfoBinding>inflateInternal(inflater, R.layout.ppw_more_info, root, attachToRoot, component);
  }

  @NonNull
  public static PpwMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<PpwMoreInfoBinding>inflateInternal(inflater, R.layout.ppw_more_info, null, false, component);
  }

  public static PpwMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PpwMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from ppw_more_info, and casts the result to this binding
    // type.
    return (PpwMoreInfoBinding)bind(component, view, R.layout.ppw_more_info);
  }
}
