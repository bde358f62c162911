/*
 * Handles the board settings popup's callbacks for MainActivity, turning each tap or choice into a
 * value stored through SpUtils and an immediate change to the activity's marquee text, animators
 * and background views. Settings live under string keys such as Speed, testSize, is_Stop, Glint,
 * RotationType and Typeface, and several handlers read back the value they just wrote instead of
 * using their local copy. The text-size and typeface handlers share one follow-up: after the
 * marquee text changes, they re-target marqueeAnimator and, when RotationType is 1, move
 * sv_marquee horizontally. The popup is reached through activity.pop_board_setting with safe
 * calls, so popup updates are skipped while it is null.
 */
package com.fensazo.barrage

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.barrage.bean.boardType
import com.fensazo.barrage.utils.AppConfig
import com.fensazo.barrage.utils.GlideApp
import com.fensazo.barrage.widget.BoardSettingPopupWindow
import com.fensazo.barrage.widget.MyTextView

/**
 * Keeps the activity so each callback can reach its views, animators, dialog field and settings
 * popup.
 */
class MainActivityBoardListener(private val activity: MainActivity) :
    BoardSettingPopupWindow.EventListener() {
        override fun clickPortrait(view: View) {
            view.isSelected = true
            // RotationType 1 is the value the text-size and typeface handlers test before
            // offsetting sv_marquee. clickLandscape stores 0.
            SpUtils.getInstance().putInt("RotationType", 1)
            activity.Rotation()
            // The popup is refreshed only after the new rotation value is stored and Rotation()
            // has run.
            activity.pop_board_setting?.updateView()
        }

        override fun clickLandscape(view: View) {
            SpUtils.getInstance().putInt("RotationType", 0)
            activity.Rotation()
            activity.pop_board_setting?.updateView()
        }

        /**
         * Lowers Speed one step. At or below 1 it subtracts 0.2, with a floor of 0. Above 1 it
         * halves. From the default 4, taps give 2, then 1, then about 0.8, 0.6 and so on.
         */
        override fun clickSpeedSubtract(view: View) {
            activity.pop_board_setting?.tv_speed_normal?.setSelected(false)
            activity.pop_board_setting?.tv_speed_decelerate?.setSelected(true)
            activity.pop_board_setting?.tv_speed_accelerate?.setSelected(false)
            // Choosing a speed step clears the stopped flag and the stop button's selection.
            SpUtils.getInstance().putBoolean("is_Stop", false)
            activity.pop_board_setting?.tv_speed_stop?.setSelected(false)
            var f: Float = SpUtils.getInstance().getFloat("Speed", 4f)
            if (f > 0) {
                if (f <= 1) {
                    f = (f - 0.2).toFloat()
                    if (f <= 0) {
                        f = 0f
                    }
                } else if (f > 1) {
                    if (f > 8) {
                        f = 8f
                    } else {
                        f /= 2f
                    }
                }
            } else {
                f = 0f
            }
            // The result goes through activity.df1() and back to Float before it is stored. The
            // label is built from the stored value, so 2f shows as 2.0x.
            SpUtils.getInstance().putFloat("Speed", activity.df1().format(f).toFloat())
            activity.pop_board_setting?.tv_speed_normal?.setText( SpUtils.getInstance().getFloat("Speed", 4f).toString() + "x")
            activity.changeSpeed()
        }

        /**
         * Raises Speed one step. Below 1 it adds 0.2. From 1 up it doubles, capped at 10. For
         * example, 4 becomes 8, and 8 becomes 16, which is stored as 10.
         */
        override fun clickSpeedAdd(view: View) {
            SpUtils.getInstance().putBoolean("is_Stop", false)
            activity.pop_board_setting?.tv_speed_stop?.setSelected(false)
            activity.pop_board_setting?.tv_speed_normal?.setSelected(false)
            activity.pop_board_setting?.tv_speed_decelerate?.setSelected(false)
            activity.pop_board_setting?.tv_speed_accelerate?.setSelected(true)
            var f: Float = SpUtils.getInstance().getFloat("Speed", 4f)
            // A stored speed of 0 resumes marqueeAnimator before the value is raised.
            if (f == 0f) {
                activity.marqueeAnimator?.resume()
            }
            if (f < 10) {
                if (f < 1) {
                    f = (f + 0.2).toFloat()
                } else if (f >= 1) {
                    f *= 2f
                    if (f >= 10) {
                        f = 10f
                    }
                }
            } else {
                f = 10f
            }
            SpUtils.getInstance().putFloat("Speed", activity.df1().format(f).toFloat())
            activity.pop_board_setting?.tv_speed_normal?.setText(SpUtils.getInstance().getFloat("Speed", 4f).toString() + "x")
            activity.changeSpeed()
        }

        override fun clickStop(view: View) {
            // Toggles the stopped flag, then pauses or resumes marqueeAnimator to match it.
            SpUtils.getInstance().putBoolean("is_Stop", !SpUtils.getInstance().getBoolean("is_Stop", false))
            // The button's selection mirrors the new flag, which is read back from storage.
            view.isSelected = SpUtils.getInstance().getBoolean("is_Stop", false)

            if (SpUtils.getInstance().getBoolean("is_Stop", false)) {
                activity.marqueeAnimator?.pause()
            } else {
                activity.marqueeAnimator?.resume()
            }
            // The popup rechecks its speed selection, because the stop flag has just changed.
            activity.pop_board_setting?.checkSpeedSelect()
        }

        /**
         * Lowers the testSize multiplier by the same steps as clickSpeedSubtract, but with a floor
         * of 0.1. From 4 it goes to 2, then 1, then about 0.8 and down. At 0.2, subtracting 0.2
         * gives about 0, which is raised to 0.1.
         */
        override fun clickTextDecrease(view: View) {
            activity.pop_board_setting?.tv_text_decrease?.setSelected(true)
            activity.pop_board_setting?.tv_text_increase?.setSelected(false)
            activity.pop_board_setting?.tv_text_normal?.setSelected(false)
            var f: Float = SpUtils.getInstance().getFloat("testSize", 4f)
            if (f > 0.1f) {
                if (f <= 1) {
                    f = (f - 0.2).toFloat()
                    if (f <= 0.1) {
                        f = 0.1f
                    }
                } else if (f > 1) {
                    if (f > 8) {
                        f = 8f
                    } else {
                        f /= 2f
                    }
                }
            } else {
                f = 0.1f
            }
            SpUtils.getInstance().putFloat("testSize", activity.df1().format(f).toFloat())
            activity.pop_board_setting?.tv_text_normal?.setText(SpUtils.getInstance().getFloat("testSize", 4f).toString() + "x")
            // The marquee text size is 30 times the stored multiplier, passed through
            // activity.df(). A multiplier of 2 asks for 60.
            activity.findViewById<MyTextView>(R.id.tv_marquee_text)
                .setTextSize(activity.df().format((30f * SpUtils.getInstance().getFloat("testSize", 4f)).toDouble()).toFloat())
            // Re-targets the animator end value from marqueeLength and whidth_view. For example,
            // 1920 and 500 give -2420.
            activity.marqueeAnimator?.setFloatValues(-activity.marqueeLength().toFloat() - activity.getWhidth_view())
            // sv_marquee is moved only when RotationType is 1. It goes to half the difference of
            // screen_width and screen_heigth: with 1920 and 1080 that is 420. It goes to 520 when
            // testSize is exactly 72 and str_tftype contains the stored Typeface.
            if (SpUtils.getInstance().getInt("RotationType", 1) == 1) {
                if (SpUtils.getInstance()
                        .getFloat("testSize", 48f) == 72f && activity.str_tftype.contains(
                        SpUtils.getInstance().getString("Typeface", "")
                    )
                ) {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2 + 100).toFloat()
                } else {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2).toFloat()
                }
            }
        }

        /**
         * Raises the multiplier by the same steps as clickSpeedAdd: plus 0.2 below 1, doubling
         * from 1, capped at 10. It then applies the same text-size, animator and position updates
         * as clickTextDecrease.
         */
        override fun clickTextMagnify(view: View) {
            activity.pop_board_setting?.tv_text_decrease?.setSelected(false)
            activity.pop_board_setting?.tv_text_increase?.setSelected(true)
            activity.pop_board_setting?.tv_text_normal?.setSelected(false)
            var f: Float = SpUtils.getInstance().getFloat("testSize", 4f)
            if (f < 10) {
                if (f < 1) {
                    f = (f + 0.2).toFloat()
                } else if (f >= 1) {
                    f *= 2f
                    if (f >= 10) {
                        f = 10f
                    }
                }
            } else {
                f = 10f
            }
            SpUtils.getInstance().putFloat("testSize", activity.df1().format(f).toFloat())
            activity.pop_board_setting?.tv_text_normal?.setText(SpUtils.getInstance().getFloat("testSize", 4f).toString() + "x")
            activity.findViewById<MyTextView>(R.id.tv_marquee_text)
                .setTextSize(activity.df().format((30f * SpUtils.getInstance().getFloat("testSize", 4f)).toDouble()).toFloat())
            activity.marqueeAnimator?.setFloatValues(-activity.marqueeLength().toFloat() - activity.getWhidth_view())
            if (SpUtils.getInstance().getInt("RotationType", 1) == 1) {
                if (SpUtils.getInstance()
                        .getFloat("testSize", 48f) == 72f && activity.str_tftype.contains(SpUtils.getInstance().getString("Typeface", ""))
                ) {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2 + 100).toFloat()
                } else {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2).toFloat()
                }
            }
        }

        /**
         * Toggles Glint and matches the button to it. Turning it on calls StartAnmin_color().
         * Turning it off cancels colorAnim, sets the field to null and paints the text
         * R.color.white, not the color saved by changeTextColor.
         */
        override fun clickTextGlint(view: View) {
            SpUtils.getInstance().putBoolean("Glint", !SpUtils.getInstance().getBoolean("Glint", false))
            view.isSelected = SpUtils.getInstance().getBoolean("Glint", false)
            if (SpUtils.getInstance().getBoolean("Glint", false)) {
                activity.StartAnmin_color()
            } else {
                activity.colorAnim?.cancel()
                activity.colorAnim = null
                activity.findViewById<MyTextView>(R.id.tv_marquee_text)
                    .setTextColor(view.context.resources.getColor(R.color.white))
            }
        }

        /**
         * Each time the popup is dismissed, the activity re-checks its bottom panel.
         */
        override fun ondismiss() {
            activity.check_bottom_panel_status()
        }

        /**
         * The color is saved before it is parsed. A string that Color.parseColor rejects is
         * therefore already stored when the parse throws IllegalArgumentException.
         */
        override fun changeTextColor(textcolor: String) {
            SpUtils.getInstance().putString(AppConfig.TEXTCOLOR_STR, textcolor)
            activity.findViewById<MyTextView>(R.id.tv_marquee_text).setTextColor(Color.parseColor(textcolor))
        }

        /**
         * Saves the color string under BACKGROUND_PATH, the same key changeBackgroundLocal uses
         * for file paths, so that key holds either a color or a path. The color is set both as the
         * background and as the color filter, so it also tints over any drawable still in the
         * image view.
         */
        override fun changeBackgroundColor(textcolor: String) {
            SpUtils.getInstance().putString(AppConfig.BACKGROUND_PATH, textcolor)
            activity.findViewById<ImageView>(R.id.iv_bg_pic).setVisibility(View.VISIBLE)
            activity.findViewById<VideoView>(R.id.vv_bg_video).setVisibility(View.GONE)
            activity.findViewById<ImageView>(R.id.iv_bg_pic).setBackgroundColor(Color.parseColor(textcolor))
            activity.findViewById<ImageView>(R.id.iv_bg_pic).setColorFilter(Color.parseColor(textcolor))
        }

        /**
         * Before the file type is known, the image view is reset to opaque black in both
         * background and filter. MuteOnPreparedListener is attached to the video view before any
         * setVideoPath call.
         */
        override fun changeBackgroundLocal(path: String) {
            activity.findViewById<ImageView>(R.id.iv_bg_pic).setBackgroundColor(Color.parseColor("#ff000000"))
            activity.findViewById<ImageView>(R.id.iv_bg_pic).setColorFilter(Color.parseColor("#ff000000"))
            activity.findViewById<VideoView>(R.id.vv_bg_video).setOnPreparedListener(MuteOnPreparedListener())
            // The path is stored before its type is checked. A path without jpg, jpeg, png, mp4 or
            // avi is saved but leaves both views unchanged.
            SpUtils.getInstance().putString(AppConfig.BACKGROUND_PATH, path)
            // The type is matched by substring anywhere in the path, in any case, not just by its
            // extension.
            if (!path.contains("jpg", true) && !path.contains("jpeg", true) && !path.contains("png", true)) {
                // A path such as clip.mp4 or movie.AVI hides the image view, sets the path on the
                // video view and starts playback.
                if (path.contains("mp4", true) || path.contains("avi", true)) {
                    activity.findViewById<ImageView>(R.id.iv_bg_pic).setVisibility(View.GONE)
                    activity.findViewById<VideoView>(R.id.vv_bg_video).setVisibility(View.VISIBLE)
                    activity.findViewById<VideoView>(R.id.vv_bg_video).setVideoPath(path)
                    activity.findViewById<VideoView>(R.id.vv_bg_video).start()
                }
                return
            }
            // Image branch, reached by a path such as photo.PNG. The black filter set at the top
            // is cleared so it does not paint over the loaded picture. Glide then center-crops the
            // image and rounds its corners with a 20 pixel radius.
            activity.findViewById<ImageView>(R.id.iv_bg_pic).setVisibility(View.VISIBLE)
            activity.findViewById<VideoView>(R.id.vv_bg_video).setVisibility(View.GONE)
            activity.findViewById<ImageView>(R.id.iv_bg_pic).clearColorFilter()
            GlideApp.with(activity)
                .load(path)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .into(activity.findViewById<ImageView>(R.id.iv_bg_pic))
        }

        /**
         * Shows a confirmation dialog that back presses and outside taps cannot close. Its message
         * says recording starts on confirm and ends with a tap on the screen. The dialog is kept
         * in dialog_lp, the settings popup is dismissed, and the bottom panel is re-checked.
         */
        override fun clickSave(view: View) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("点击确定,开始录制,\n点击屏幕,结束录制。")
            builder.setCancelable(false)
            builder.setNegativeButton("取消", CancelSaveClickListener(activity))
            builder.setPositiveButton("确定", ConfirmSaveClickListener(activity))
            activity.dialog_lp = builder.create()
            activity.dialog_lp?.show()
            activity.pop_board_setting?.dismiss()
            activity.check_bottom_panel_status()
        }

        override fun deleteLocal(path: String) {
            // The path leaves the stored list and the popup's list. The background is reset, to
            // opaque black, only when the deleted entry is the current one.
            val boardtype = Gson().fromJson<boardType>(SpUtils.getInstance().getString(AppConfig.BOARD_LOCALPATH), boardType::class.java)
            boardtype.names?.remove(path)
            SpUtils.getInstance().putString(AppConfig.BOARD_LOCALPATH, Gson().toJson(boardtype))
            activity.pop_board_setting?.notifyLocalAdapter()
            // The reset stores the color string #ff000000 under BACKGROUND_PATH, the same form
            // changeBackgroundColor saves.
            if (SpUtils.getInstance().getString(AppConfig.BACKGROUND_PATH).equals(path)) {
                SpUtils.getInstance().putString(AppConfig.BACKGROUND_PATH, "#ff000000")
                activity.findViewById<ImageView>(R.id.iv_bg_pic).setVisibility(View.VISIBLE)
                activity.findViewById<VideoView>(R.id.vv_bg_video).setVisibility(View.GONE)
                activity.findViewById<ImageView>(R.id.iv_bg_pic).setBackgroundColor(Color.parseColor("#ff000000"))
                activity.findViewById<ImageView>(R.id.iv_bg_pic).setColorFilter(Color.parseColor("#ff000000"))
            }
        }

        /**
         * Sets an exact speed chosen in the popup. The stopped flag is cleared, the value goes
         * through activity.df1() into Speed, the popup rechecks its speed buttons, and the
         * activity applies the speed last.
         */
        override fun changeSpeed(speed: Double, view: View) {
            SpUtils.getInstance().putBoolean("is_Stop", false)
            SpUtils.getInstance().putFloat("Speed", activity.df1().format(speed).toFloat())
            activity.pop_board_setting?.checkSpeedSelect()
            activity.changeSpeed()
        }

        /**
         * Stores the chosen size itself in testSize, with no step logic, and sets the text to 4
         * times it, so 18 asks for 72. A textsize of 72 is the value the offset check below looks
         * for.
         */
        override fun changeTextSize(textsize: Int) {
            SpUtils.getInstance().putFloat("testSize", textsize.toFloat())
            activity.findViewById<MyTextView>(R.id.tv_marquee_text)
                .setTextSize(
                    activity.df().format((4f * SpUtils.getInstance().getFloat(
                            "testSize",
                            48f
                        )).toDouble()).toFloat()
                )
            activity.marqueeAnimator?.setFloatValues(-activity.marqueeLength().toFloat() - activity.getWhidth_view())
            if (SpUtils.getInstance().getInt("RotationType", 1) == 1) {
                if (SpUtils.getInstance()
                        .getFloat("testSize", 48f) == 72f && activity.str_tftype.contains(SpUtils.getInstance().getString("Typeface", ""))
                ) {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2 + 100).toFloat()
                } else {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2).toFloat()
                }
            }
            // The popup rechecks its size buttons last, after the text, animator and position are
            // updated.
            activity.pop_board_setting?.checkTextSizeSelect()
        }

        /**
         * The typeface name is stored first, then read back as an asset path for
         * Typeface.createFromAsset, which throws when no such asset exists. By that point the name
         * is already saved.
         */
        override fun changeTextTftype(type: String) {
            SpUtils.getInstance().putString("Typeface", type)
            activity.findViewById<MyTextView>(R.id.tv_marquee_text)
                .setTypeface(Typeface.createFromAsset(activity.assets, SpUtils.getInstance().getString("Typeface")))
            activity.pop_board_setting?.checkTextTftype()
            // The animator and sv_marquee position are updated as in the size handlers. The 72
            // offset check also depends on the stored Typeface, so a typeface change alone can
            // move the view.
            activity.marqueeAnimator?.setFloatValues(-activity.marqueeLength().toFloat() - activity.getWhidth_view())
            if (SpUtils.getInstance().getInt("RotationType", 1) == 1) {
                if (SpUtils.getInstance()
                        .getFloat("testSize", 48f) == 72f && activity.str_tftype.contains(SpUtils.getInstance().getString("Typeface", ""))
                ) {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2 + 100).toFloat()
                } else {
                    activity.findViewById<HorizontalScrollView>(R.id.sv_marquee).x =
                        ((activity.screen_width - activity.screen_heigth) / 2).toFloat()
                }
            }
        }
    }
