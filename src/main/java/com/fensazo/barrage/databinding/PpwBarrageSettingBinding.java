/*
 * Holds typed references to the barrage setting popup's views, plus the bindable listener slot
 * that the subclass click handlers read. The subclass hands the views once to the protected
 * constructor. That constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field. setEventlistener writes mEventlistener
 * and getEventlistener only reads it back, so all listener state lives in that one protected
 * field.
 */
package com.fensazo.barrage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.barrage.widget.BoardSettingPopupWindow;

/**
 * Base binding for R.layout.ppw_barrage_setting, exposing 39 views. A subclass supplies
 * setEventlistener and the click wiring.
 */
public abstract class PpwBarrageSettingBinding extends ViewDataBinding {
  /**
   * The five hlv fields and the two rl fields are the seven RecyclerView references, and this
   * class sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView hlvBgColor;

  @NonNull
  public final RecyclerView hlvMusicBg;

  @NonNull
  public final RecyclerView hlvTextColor;

  @NonNull
  public final RecyclerView hlvVideoBg;

  @NonNull
  public final RecyclerView hlvVideoLocal;

  /**
   * ivClose is the only ImageView among the 39 fields.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llMusicBg;

  @NonNull
  public final LinearLayout llVideoBg;

  @NonNull
  public final LinearLayout llVideoLocal;

  /**
   * popLayout is typed as ScrollView, so if the layout's element type changes, this field's type
   * must change with it.
   */
  @NonNull
  public final ScrollView popLayout;

  @NonNull
  public final RecyclerView rlBackgroupTexcolor;

  @NonNull
  public final RecyclerView rlVideoTexcolor;

  /**
   * From tv0 through tvTf5, the remaining 27 fields are all TextViews, stored in the same
   * alphabetical order as the constructor parameters.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tvBgTwinkle;

  @NonNull
  public final TextView tvSaveLibary;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvScreenOrientationLanscape;

  @NonNull
  public final TextView tvScreenOrientationPortrait;

  /**
   * The size, speed, text and tf TextViews come in numbered runs, but the digits are only part of
   * the field names and carry no value in this class.
   */
  @NonNull
  public final TextView tvSize24;

  @NonNull
  public final TextView tvSize36;

  @NonNull
  public final TextView tvSize48;

  @NonNull
  public final TextView tvSize64;

  @NonNull
  public final TextView tvSize72;

  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeedAccelerate;

  @NonNull
  public final TextView tvSpeedDecelerate;

  @NonNull
  public final TextView tvSpeedNormal;

  @NonNull
  public final TextView tvSpeedStop;

  @NonNull
  public final TextView tvTextDecrease;

  @NonNull
  public final TextView tvTextIncrease;

  @NonNull
  public final TextView tvTextNormal;

  @NonNull
  public final TextView tvTf1;

  @NonNull
  public final TextView tvTf2;

  @NonNull
  public final TextView tvTf3;

  @NonNull
  public final TextView tvTf4;

  @NonNull
  public final TextView tvTf5;

  /**
   * May be null. Clicks are then ignored by the subclass handlers.
   */
  @Bindable
  protected BoardSettingPopupWindow.EventListener mEventlistener;

  /**
   * Parameters are alphabetical by field name. The subclass passes its bindings slots in exactly
   * this order, so reordering here must be matched there.
   */
  protected PpwBarrageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hlvBgColor, RecyclerView hlvMusicBg, RecyclerView hlvTextColor,
      RecyclerView hlvVideoBg, RecyclerView hlvVideoLocal, ImageView ivClose,
      LinearLayout llMusicBg, LinearLayout llVideoBg, LinearLayout llVideoLocal,
      ScrollView popLayout, RecyclerView rlBackgroupTexcolor, RecyclerView rlVideoTexcolor,
      TextView tv0, TextView tvBgTwinkle, TextView tvSaveLibary, TextView tvSaveVideo,
      TextView tvScreenOrientationLanscape, TextView tvScreenOrientationPortrait, TextView tvSize24,
      TextView tvSize36, TextView tvSize48, TextView tvSize64, TextView tvSize72,
      TextView tvSpeed05, TextView tvSpeed1, TextView tvSpeed15, TextView tvSpeed2,
      TextView tvSpeedAccelerate, TextView tvSpeedDecelerate, TextView tvSpeedNormal,
      TextView tvSpeedStop, TextView tvTextDecrease, TextView tvTextIncrease, TextView tvTextNormal,
      TextView tvTf1, TextView tvTf2, TextView tvTf3, TextView tvTf4, TextView tvTf5) {
    // super must run first, and _localFieldCount tells ViewDataBinding how many observable local
    // fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments bind by position, not by name. Swapping two same-typed ones in the subclass call,
    // such as tvSize24 and tvSize36, still compiles but points each field at the other view.
    this.hlvBgColor = hlvBgColor;
    this.hlvMusicBg = hlvMusicBg;
    this.hlvTextColor = hlvTextColor;
    this.hlvVideoBg = hlvVideoBg;
    this.hlvVideoLocal = hlvVideoLocal;
    this.ivClose = ivClose;
    this.llMusicBg = llMusicBg;
    this.llVideoBg = llVideoBg;
    this.llVideoLocal = llVideoLocal;
    this.popLayout = popLayout;
    this.rlBackgroupTexcolor = rlBackgroupTexcolor;
    this.rlVideoTexcolor = rlVideoTexcolor;
    this.tv0 = tv0;
    this.tvBgTwinkle = tvBgTwinkle;
    this.tvSaveLibary = tvSaveLibary;
    this.tvSaveVideo = tvSaveVideo;
    this.tvScreenOrientationLanscape = tvScreenOrientationLanscape;
    this.tvScreenOrientationPortrait = tvScreenOrientationPortrait;
    this.tvSize24 = tvSize24;
    this.tvSize36 = tvSize36;
    this.tvSize48 = tvSize48;
    this.tvSize64 = tvSize64;
    this.tvSize72 = tvSize72;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeedAccelerate = tvSpeedAccelerate;
    this.tvSpeedDecelerate = tvSpeedDecelerate;
    this.tvSpeedNormal = tvSpeedNormal;
    this.tvSpeedStop = tvSpeedStop;
    this.tvTextDecrease = tvTextDecrease;
    this.tvTextIncrease = tvTextIncrease;
    this.tvTextNormal = tvTextNormal;
    this.tvTf1 = tvTf1;
    this.tvTf2 = tvTf2;
    this.tvTf3 = tvTf3;
    this.tvTf4 = tvTf4;
    this.tvTf5 = tvTf5;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind.
   */
  public abstract void setEventlistener(@Nullable BoardSettingPopupWindow.EventListener Eventlistener);

  /**
   * Returns the stored listener directly and triggers no rebind. It stays null until
   * setEventlistener or the subclass assigns the field.
   */
  @Nullable
  public BoardSettingPopupWindow.EventListener getEventlistener() {
    return mEventlistener;
  }
}
