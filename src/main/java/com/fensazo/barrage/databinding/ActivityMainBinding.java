/*
 * Holds typed references to the views of activity_main, plus its menu listener variable. The
 * subclass passes every found view into the protected constructor. The constructor stores each
 * view in a final field after the base class is built. The listener sits in mMenuListener, is read
 * through getMenuListener and is changed through the subclass's setMenuListener.
 */
package com.fensazo.barrage.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fensazo.barrage.event.MenuListenter;
import com.fensazo.barrage.widget.MyTextView;

/**
 * Binding for activity_main. The drawer menu is the included layout_left_menu, bound as left.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etMarqueeText;

  @NonNull
  public final FrameLayout flAllPanel;

  @NonNull
  public final ImageView ivBgPic;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipPanel;

  /**
   * left is a whole binding rather than a view, so the drawer's rows are reached through it, for
   * example left.llVip.
   */
  @NonNull
  public final LayoutLeftMenuBinding left;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final LinearLayout llMarqueePanel;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final RelativeLayout rlVipTextPanel;

  @NonNull
  public final HorizontalScrollView svMarquee;

  @NonNull
  public final TextView tvMarqueeLibrary;

  @NonNull
  public final TextView tvMarqueeMore;

  /**
   * Typed as MyTextView instead of TextView, so its own members can be used through this field
   * without a cast.
   */
  @NonNull
  public final MyTextView tvMarqueeText;

  @NonNull
  public final TextView tvMarqueeUse;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final VideoView vvBgVideo;

  /**
   * Protected so the subclass's setMenuListener can store into it; getMenuListener returns it as
   * it stands.
   */
  @Bindable
  protected MenuListenter mMenuListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes to
   * ViewDataBinding unchanged; the view arguments arrive already found from the inflated root.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, EditText etMarqueeText, FrameLayout flAllPanel, ImageView ivBgPic,
      ImageView ivMenu, ImageView ivSetting, ImageView ivVipPanel, LayoutLeftMenuBinding left,
      LinearLayout llBottomPanel, LinearLayout llMarqueePanel, RelativeLayout rlSetting,
      RelativeLayout rlVip, RelativeLayout rlVipTextPanel, HorizontalScrollView svMarquee,
      TextView tvMarqueeLibrary, TextView tvMarqueeMore, MyTextView tvMarqueeText,
      TextView tvMarqueeUse, TextView tvSend, TextView tvVip, VideoView vvBgVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.etMarqueeText = etMarqueeText;
    this.flAllPanel = flAllPanel;
    this.ivBgPic = ivBgPic;
    this.ivMenu = ivMenu;
    this.ivSetting = ivSetting;
    this.ivVipPanel = ivVipPanel;
    this.left = left;
    this.llBottomPanel = llBottomPanel;
    this.llMarqueePanel = llMarqueePanel;
    this.rlSetting = rlSetting;
    this.rlVip = rlVip;
    this.rlVipTextPanel = rlVipTextPanel;
    this.svMarquee = svMarquee;
    this.tvMarqueeLibrary = tvMarqueeLibrary;
    this.tvMarqueeMore = tvMarqueeMore;
    this.tvMarqueeText = tvMarqueeText;
    this.tvMarqueeUse = tvMarqueeUse;
    this.tvSend = tvSend;
    this.tvVip = tvVip;
    this.vvBgVideo = vvBgVideo;
  }

  /**
   * Abstract, so the subclass decides how a new listener is stored and rebound.
   */
  public abstract void setMenuListener(@Nullable MenuListenter menuListener);

  @Nullable
  public MenuListenter getMenuListener() {
    // The setter accepts null, so this may return null.
    return mMenuListener;
  }
}
