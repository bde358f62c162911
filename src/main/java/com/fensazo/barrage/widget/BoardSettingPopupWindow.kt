/*
 * Builds the board settings panel as a popup and keeps its controls in step with values persisted
 * through SpUtils. The init block inflates the data-bound layout and hands it the caller's
 * EventListener. It then runs setPopWindow, which finds the views, fills the colour, local-file,
 * online video, online music and colour-combo lists from JSON strings in SpUtils, and wires their
 * clicks. Finally it runs the check methods, which mark the stored speed, size and font presets.
 * Each click saves the chosen position back to SpUtils and forwards the value to c_listener. The
 * footer of the local list asks for storage permission and then opens a Matisse picker. The notify
 * methods reload a list from its stored JSON after the caller changes it.
 */
package com.fensazo.barrage.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.fensazo.barrage.R
import com.fensazo.barrage.adapter.BlendentAdapter
import com.fensazo.barrage.adapter.HttpMusicAdapter
import com.fensazo.barrage.adapter.HttpVidoAdapter
import com.fensazo.barrage.adapter.LocalImageVidoAdapter
import com.fensazo.barrage.adapter.TextColorAdapter
import com.fensazo.barrage.adapter.backgroundColorAdapter
import com.fensazo.barrage.bean.BlendentBean
import com.fensazo.barrage.bean.ListBean
import com.fensazo.barrage.bean.ResourceBean
import com.fensazo.barrage.bean.boardType
import com.fensazo.barrage.databinding.PpwBarrageSettingBinding
import com.fensazo.barrage.utils.AppConfig
import com.fensazo.barrage.utils.MyGlideEngine
import com.fensazo.barrage.utils.permissionUtils
import com.yanzhenjie.permission.RequestExecutor
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import pub.devrel.easypermissions.EasyPermissions

/**
 * The context must be non-null, because init dereferences it with !!. It must also be an Activity
 * for the pickers, because callGallery and callGalleryVideo cast it with as.
 */
class BoardSettingPopupWindow(context: Context?, listener: EventListener,view: View?) : PopupWindow(context) {
    var mview:View?=view
    /**
     * Receives every change this panel makes. It is also handed to the layout binding as
     * eventlistener in init.
     */
    var c_listener: EventListener = listener
    /**
     * Assigned once in init before anything else runs. Every view lookup below goes through
     * bind?.root, so a missing view yields null rather than an exception, except where !! is used.
     */
    var bind: PpwBarrageSettingBinding? = null
    var mcontext: Context
    /**
     * Stays null when no combo list is stored under "blendent_lis". The text and background colour
     * clicks refresh it with ?. so they still work without it.
     */
    var blendentAdapter: BlendentAdapter? = null
    var httpAdapter: HttpVidoAdapter? = null
    var httpMusicAdapter: HttpMusicAdapter? = null
    /**
     * Created in setPopWindow with an empty list. notifyLocalAdapter and
     * notifyLocalAdapterSelectingAdded replace its data wholesale from BOARD_LOCALPATH.
     */
    var localAdapter: LocalImageVidoAdapter? = null
    var tv_speed_normal: TextView? = null
    var tv_speed_decelerate: TextView? = null
    var tv_speed_accelerate: TextView? = null
    var tv_speed_stop: TextView? = null
    var tv_text_decrease: TextView? = null
    var tv_text_normal: TextView? = null
    var tv_text_increase: TextView? = null
    var tv_bg_twinkle: TextView? = null

    /**
     * Speed preset views. Only checkSpeedSelect changes their selected state, and tv_0 is the stop
     * preset.
     */
    var tv_speed05: TextView? = null
    var tv_speed1: TextView? = null
    var tv_speed15: TextView? = null
    var tv_speed2: TextView? = null
    var tv_0: TextView? = null

    /**
     * Size presets, marked by checkTextSizeSelect from the stored "testSize".
     */
    var tv_size24: TextView? = null
    var tv_size36: TextView? = null
    var tv_size48: TextView? = null
    var tv_size64: TextView? = null
    var tv_size72: TextView? = null

    /**
     * Font presets. Each gets the typeface whose asset path checkTextTftype compares against the
     * stored "Typeface" string.
     */
    var tv_tf1: TextView? = null
    var tv_tf2: TextView? = null
    var tv_tf3: TextView? = null
    var tv_tf4: TextView? = null
    var tv_tf5: TextView? = null
    /**
     * Marks exactly one speed preset, or none, from SpUtils. It must run after setPopWindow has
     * filled the tv_ fields, otherwise every ?. call is skipped.
     */
    fun checkSpeedSelect() {
        // The stop flag wins over the stored speed. With "is_Stop" true, tv_0 is selected whatever
        // "Speed" holds.
        val b = SpUtils.getInstance().getBoolean("is_Stop",false)
        if (b){
            tv_speed05?.isSelected = false
            tv_speed1?.isSelected = false
            tv_speed15?.isSelected = false
            tv_0?.isSelected = true
            tv_speed2?.isSelected = false
        }else{
            tv_0?.isSelected = false
            val speed=SpUtils.getInstance().getFloat("Speed", 1f)
            // The stored Float is widened to Double for an exact match. 0.5, 1.0, 1.5 and 2.0 are
            // exact in binary, so a stored 1.5f matches 1.5. A value such as 1.25f matches no
            // branch and leaves the four speed views as they were, with tv_0 already cleared.
            when(speed.toDouble()){
                0.5 ->{
                    tv_speed05?.isSelected = true
                    tv_speed1?.isSelected = false
                    tv_speed15?.isSelected = false
                    tv_speed2?.isSelected = false
                }
                1.0 ->{
                    tv_speed05?.isSelected = false
                    tv_speed1?.isSelected = true
                    tv_speed15?.isSelected = false
                    tv_speed2?.isSelected = false
                }
                1.5 ->{
                    tv_speed05?.isSelected = false
                    tv_speed1?.isSelected = false
                    tv_speed15?.isSelected = true
                    tv_speed2?.isSelected = false
                }
                2.0 ->{
                    tv_speed05?.isSelected = false
                    tv_speed1?.isSelected = false
                    tv_speed15?.isSelected = false
                    tv_speed2?.isSelected = true
                }

            }
        }
    }

    /**
     * Same pattern as checkSpeedSelect for the five size presets. With nothing stored, the default
     * 48f selects tv_size48.
     */
    fun checkTextSizeSelect() {
        val textsizes=SpUtils.getInstance().getFloat("testSize", 48f)
        // Only 24, 36, 48, 64 and 72 are matched. Any other stored size leaves all five views in
        // their previous state.
        when(textsizes.toDouble()){
            24.0 ->{
                tv_size24?.isSelected = true
                tv_size36?.isSelected = false
                tv_size48?.isSelected = false
                tv_size64?.isSelected = false
                tv_size72?.isSelected = false
            }
            36.0 ->{
                tv_size24?.isSelected = false
                tv_size36?.isSelected = true
                tv_size48?.isSelected = false
                tv_size64?.isSelected = false
                tv_size72?.isSelected = false
            }
            48.0 ->{
                tv_size24?.isSelected = false
                tv_size36?.isSelected = false
                tv_size48?.isSelected = true
                tv_size64?.isSelected = false
                tv_size72?.isSelected = false
            }
            64.0 ->{
                tv_size24?.isSelected = false
                tv_size36?.isSelected = false
                tv_size48?.isSelected = false
                tv_size64?.isSelected = true
                tv_size72?.isSelected = false
            }
            72.0 ->{
                tv_size24?.isSelected = false
                tv_size36?.isSelected = false
                tv_size48?.isSelected = false
                tv_size64?.isSelected = false
                tv_size72?.isSelected = true
            }

        }
    }

    /**
     * Callbacks the host implements. Within this class the popup itself calls ondismiss,
     * changeTextColor, changeBackgroundColor, changeBackgroundLocal and deleteLocal.
     */
    abstract class EventListener {
        /**
         * These five asset paths are the same strings passed to Typeface.createFromAsset in
         * setPopWindow and matched in checkTextTftype. Renaming a font file means changing all
         * three places.
         */
        var str1 = "font/font1.ttf"
        var str2 = "font/Futura-CondensedMedium.ttf"
        var str3 = "font/jingdianquwei.TTF"
        var str4 = "font/songtijianti.TTF"
        var str5 = "font/xinkai.ttf"
        abstract fun ondismiss()


        abstract fun clickStop(view: View)
        abstract fun clickSpeedSubtract(view: View)
        abstract fun clickSpeedAdd(view: View)
        abstract fun clickTextDecrease(view: View)
        abstract fun clickTextMagnify(view: View)
        abstract fun clickTextGlint(view: View)
        abstract fun clickPortrait(view: View)
        abstract fun clickLandscape(view: View)
        abstract fun clickSave(view: View)
        abstract fun changeBackgroundLocal(path: String)
        abstract fun changeBackgroundColor(textcolor: String)
        abstract fun changeTextColor(textcolor: String)
        abstract fun deleteLocal(path: String)
        abstract fun changeTextSize(textsize: Int)
        abstract fun changeSpeed(speed: Double, view: View)
        abstract fun changeTextTftype(type: String)

    }

    /**
     * Called once from init. It sets up the popup frame, looks up the views into the fields, and
     * builds every list. The combo list comes last because an early return skips it when nothing
     * is stored.
     */
    fun setPopWindow() {

        // The inflated binding root becomes the whole popup content. The popup spans the full
        // width and wraps its height.
        contentView = bind?.root
        //设置宽、高
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        height = RelativeLayout.LayoutParams.WRAP_CONTENT
        //获取焦点
        isFocusable = true
        animationStyle =  R.style.boardpopwindow_anim_style
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //点击内容区域上方时关闭窗口
        bind?.root?.setOnTouchListener { v, event ->
            val top = bind?.root?.findViewById<ScrollView>(R.id.pop_layout)?.top
            // Both coordinates are relative to the root. Lifting a finger above the scroll area's
            // top edge counts as a tap outside the panel. If pop_layout is missing, top is null
            // and the !! below throws.
            val y = event?.y?.toInt()
            if (event?.action == MotionEvent.ACTION_UP) {
                // With pop_layout.top at 300px, lifting at y=120 dismisses the popup, while
                // lifting at y=450 does nothing.
                if (y!! < top!!){
                    dismiss()
                }

            }
            // Returns true for every event the root receives, so the root keeps the whole gesture
            // through to ACTION_UP.
            true
        }
        // Every dismissal reaches the host, whether it comes from the close icon, the outside tap
        // or the focusable popup being closed.
        setOnDismissListener {
            c_listener.ondismiss()
        }
        bind?.root?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        // Does its own findViewById calls, so it does not depend on the fields assigned below.
        updateView()
        tv_speed_normal = bind?.root?.findViewById(R.id.tv_speed_normal)
        tv_speed_decelerate = bind?.root?.findViewById(R.id.tv_speed_decelerate)
        tv_speed_accelerate = bind?.root?.findViewById(R.id.tv_speed_accelerate)
        tv_speed_stop = bind?.root?.findViewById(R.id.tv_speed_stop)
        tv_text_decrease = bind?.root?.findViewById(R.id.tv_text_decrease)
        tv_text_normal = bind?.root?.findViewById(R.id.tv_text_normal)
        tv_text_increase = bind?.root?.findViewById(R.id.tv_text_increase)
        tv_bg_twinkle = bind?.root?.findViewById(R.id.tv_bg_twinkle)

        tv_speed05 = bind?.root?.findViewById(R.id.tv_speed05)
        tv_speed1 = bind?.root?.findViewById(R.id.tv_speed1)
        tv_speed15 = bind?.root?.findViewById(R.id.tv_speed15)
        tv_speed2 = bind?.root?.findViewById(R.id.tv_speed2)
        tv_0 = bind?.root?.findViewById(R.id.tv_0)

        tv_size24 = bind?.root?.findViewById(R.id.tv_size24)
        tv_size36 = bind?.root?.findViewById(R.id.tv_size36)
        tv_size48 = bind?.root?.findViewById(R.id.tv_size48)
        tv_size64 = bind?.root?.findViewById(R.id.tv_size64)
        tv_size72 = bind?.root?.findViewById(R.id.tv_size72)

        tv_tf1 = bind?.root?.findViewById(R.id.tv_tf1)
        tv_tf2 = bind?.root?.findViewById(R.id.tv_tf2)
        tv_tf3 = bind?.root?.findViewById(R.id.tv_tf3)
        tv_tf4 = bind?.root?.findViewById(R.id.tv_tf4)
        tv_tf5 = bind?.root?.findViewById(R.id.tv_tf5)

        // The middle size view is always marked selected here, independent of the stored size.
        tv_text_normal?.isSelected = true


        // Shows the stored size with an "x" suffix, so a stored 48.0 reads "48.0x". With none
        // stored it shows the 48 that the marquee and the size presets use.
        tv_text_normal?.text = "${SpUtils.getInstance().getFloat("testSize", 48f)}x"

        // Glint state defaults to off when nothing is stored.
        tv_bg_twinkle?.let {
            val b = SpUtils.getInstance().getBoolean("Glint",false)
            it?.isSelected = b
        }
        // Each preset shows its label in its own font so the user sees the face before choosing
        // it.
        tv_tf1?.typeface= Typeface.createFromAsset(mcontext.getAssets(), "font/font1.ttf");
        tv_tf2?.typeface= Typeface.createFromAsset(mcontext.getAssets(), "font/Futura-CondensedMedium.ttf");
        tv_tf3?.typeface= Typeface.createFromAsset(mcontext.getAssets(), "font/jingdianquwei.TTF");
        tv_tf4?.typeface= Typeface.createFromAsset(mcontext.getAssets(), "font/songtijianti.TTF");
        tv_tf5?.typeface= Typeface.createFromAsset(mcontext.getAssets(), "font/xinkai.ttf");

        val rv_text_color = bind?.root?.findViewById<RecyclerView>(R.id.hlv_text_color)
        val linearLayoutManager = LinearLayoutManager(mcontext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_text_color?.layoutManager = linearLayoutManager
        // Expects BOARD_TEXTCOLOR to already hold boardType JSON. Unlike the local and online
        // lists, there is no empty check here. A missing string makes colors null and fails the
        // non-null declaration.
        val string = SpUtils.getInstance().getString(AppConfig.BOARD_TEXTCOLOR)
        val colors: boardType = Gson().fromJson<boardType>(string, boardType::class.java)
        var MlnTextColorList = colors.names
        val textColorAdapter = TextColorAdapter(R.layout.item_color,MlnTextColorList,SpUtils.getInstance().getInt(AppConfig.TEXTCOLOR_POSITION, 0))
        rv_text_color?.adapter = textColorAdapter
        // Saves the chosen index and writes 99 into the combo position. It then redraws this row
        // and the combo row before sending the colour string to the host.
        textColorAdapter.setOnItemClickListener { _, _, position->
                SpUtils.getInstance().putInt(AppConfig.TEXTCOLOR_POSITION, position)
                SpUtils.getInstance().putInt(AppConfig.BACKGROUND_TEXTCOLOR_POSITION,99)
                textColorAdapter.setSelectposition(position)
                textColorAdapter.notifyDataSetChanged()
                // blendentAdapter may still be null if no combo list was stored. The ?. skips the
                // refresh in that case.
                blendentAdapter?.notifyDataSetChanged()
            c_listener.changeTextColor(textColorAdapter.data[position])
        }
        val rv_bg_color = bind?.root?.findViewById<RecyclerView>(R.id.hlv_bg_color)
        val linearLayoutManager2 = LinearLayoutManager(mcontext)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        rv_bg_color?.layoutManager = linearLayoutManager2
        // Same JSON expectation as the text colours, read from BOARD_BACKGROUNDCOLOR.
        val string2 = SpUtils.getInstance().getString(AppConfig.BOARD_BACKGROUNDCOLOR)
        val bgcolors: boardType = Gson().fromJson<boardType>(string2, boardType::class.java)
        var MlnbackgroundColorList = bgcolors.names
        val backgroundAdapter = backgroundColorAdapter(R.layout.item_color,MlnbackgroundColorList,SpUtils.getInstance().getInt(AppConfig.BACKGROUNDCOLOR_POSITION, 0))
        rv_bg_color?.adapter = backgroundAdapter
        // Mirrors the text colour click: it saves BACKGROUNDCOLOR_POSITION, writes 99 to the combo
        // position, and forwards the background colour string.
        backgroundAdapter.setOnItemClickListener { _, _, position->
            SpUtils.getInstance().putInt(AppConfig.BACKGROUNDCOLOR_POSITION, position)
            SpUtils.getInstance().putInt(AppConfig.BACKGROUND_TEXTCOLOR_POSITION,99)
            backgroundAdapter.setSelectposition(position)
            backgroundAdapter.notifyDataSetChanged()
            blendentAdapter?.notifyDataSetChanged()
            c_listener.changeBackgroundColor(backgroundAdapter.data[position])
        }

        // 本地视频
        val rv_video_local = bind?.root?.findViewById<RecyclerView>(R.id.hlv_video_local)
        val linearLayoutManager3 = LinearLayoutManager(mcontext)
        linearLayoutManager3.orientation = LinearLayoutManager.HORIZONTAL
        rv_video_local?.layoutManager = linearLayoutManager3
        // Starts empty with the stored selected index. notifyLocalAdapter fills it just below,
        // after the footer is attached.
        localAdapter = LocalImageVidoAdapter(R.layout.listitem_video_local,ArrayList(),SpUtils.getInstance().getInt(AppConfig.BACKGROUNDLOCAL_POSITION, 0))
        rv_video_local?.adapter = localAdapter
        // The footer is the entry that adds a file. Its click runs the permission request with
        // REQUEST_CODE_IMG and type 0, which opens the image picker.
        var tv_footer = View.inflate(mcontext,R.layout.listitem_video_local_footer,null)
        localAdapter?.addFooterView(tv_footer)
        notifyLocalAdapter()
        tv_footer.setOnClickListener(FolderClickListener(this))
        // The position is saved as the selected index into the current data list. If the list
        // later changes order or length, the stored index points at whatever sits there.
        localAdapter?.setOnItemClickListener { adapter, view, position ->
            SpUtils.getInstance().putInt(AppConfig.BACKGROUNDLOCAL_POSITION, position)
            localAdapter?.setSelectposition(position)
            localAdapter?.notifyDataSetChanged()
            // The cast assumes every data item is a String path, as filled from BOARD_LOCALPATH.
            c_listener.changeBackgroundLocal(localAdapter?.data?.get(position) as String)
        }
        localAdapter?.setOnItemLongClickListener { adapter, view, position ->
            /**
             * 确认是否删除该项
             */
            val alertDialog = AlertDialog.Builder(mcontext)
            alertDialog.setMessage("是否删除?")
            alertDialog.setCancelable(true)
            //添加取消按钮
            alertDialog.setNegativeButton("取消",CancelDeleteClickListener())
            // The dialog captures the position at long-press time. Confirming reports the path to
            // c_listener.deleteLocal, which removes it from the stored list and this one.
            alertDialog.setPositiveButton("确定",ConfirmDeleteClickListener(this,position))
            alertDialog.create().show()
            // Returning true consumes the long press so the ordinary item click does not also
            // fire.
            true
        }

        // 在线视频背景
        val rv_video_bg = bind?.root?.findViewById<RecyclerView>(R.id.hlv_video_bg)
        val linearLayoutManager4 = LinearLayoutManager(mcontext)
        linearLayoutManager4.orientation = LinearLayoutManager.HORIZONTAL
        rv_video_bg?.layoutManager = linearLayoutManager4
        // Online video items report a path through the adapter's own callback. That path goes to
        // changeBackgroundLocal, the same host method local files use.
        httpAdapter = HttpVidoAdapter(R.layout.listitem_video_bg_http,ArrayList(),SpUtils.getInstance().getInt(AppConfig.BACKGROUNDHTTP_VIDEO_POSITION, 0),mcontext,object : HttpVidoAdapter.EventListener() {
            override fun OnClickListener(path: String) {
                c_listener.changeBackgroundLocal(path)
            }
        })


        rv_video_bg?.adapter = httpAdapter
        notifyHttpAdapter()


        // 在线音频
        val rv_music_bg = bind?.root?.findViewById<RecyclerView>(R.id.hlv_music_bg)
        val linearLayoutManager6 = LinearLayoutManager(mcontext)
        linearLayoutManager6.orientation = LinearLayoutManager.HORIZONTAL
        rv_music_bg?.layoutManager = linearLayoutManager6
        // HttpMusicListener has an empty body, so a music item click sends nothing to c_listener
        // from this class.
        httpMusicAdapter = HttpMusicAdapter(R.layout.listitem_video_bg_http,ArrayList(),SpUtils.getInstance().getInt(AppConfig.BACKGROUNDHTTP_MUSIC_POSITION, 0),mcontext, HttpMusicListener())
        rv_music_bg?.adapter = httpMusicAdapter
        notifyHttpMusicAdapter()



        val rl_backgroup_texcolor = bind?.root?.findViewById<RecyclerView>(R.id.rl_backgroup_texcolor)
        val linearLayoutManager5 = LinearLayoutManager(mcontext)
        linearLayoutManager5.orientation = LinearLayoutManager.HORIZONTAL
        rl_backgroup_texcolor?.layoutManager = linearLayoutManager5
        // An empty combo string returns from setPopWindow here. Anything added below this point is
        // then skipped, and blendentAdapter stays null.
        val list_string = SpUtils.getInstance().getString("blendent_lis")
        if (Utils.isEmpty(list_string)) {
            return
        }
        val type = object : TypeToken<ListBean<BlendentBean>>() {}.type
        val list = Gson().fromJson<ListBean<BlendentBean>>(list_string, type)
        // The adapter shares the parsed datas list, which may be null if the JSON has no datas
        // field.
        blendentAdapter = BlendentAdapter(R.layout.item_color,list?.datas)
        rl_backgroup_texcolor?.adapter = blendentAdapter
        // A combo applies the background and then the text colour through the host. It saves only
        // the combo index and leaves TEXTCOLOR_POSITION and BACKGROUNDCOLOR_POSITION untouched,
        // then redraws all three colour rows.
        blendentAdapter?.setOnItemClickListener { adapter, view, position ->
            val blendentBean = blendentAdapter?.data?.get(position)
            SpUtils.getInstance().putInt(AppConfig.BACKGROUND_TEXTCOLOR_POSITION,position)
            c_listener.changeBackgroundColor(blendentBean!!.c_backgroundcolor)
            c_listener.changeTextColor(blendentBean.c_textcolor)
            backgroundAdapter.notifyDataSetChanged()
            textColorAdapter.notifyDataSetChanged()
            blendentAdapter?.notifyDataSetChanged()
        }
    }

    fun updateView() {
        // With the default 1, portrait is marked. Only 0 marks landscape, and any other value also
        // marks portrait.
        val angle = SpUtils.getInstance().getInt("RotationType", 1)
        if (angle ==0){
            bind?.root?.findViewById<TextView>(R.id.tv_screen_orientation_lanscape)?.isSelected=true
            bind?.root?.findViewById<TextView>(R.id.tv_screen_orientation_portrait)?.isSelected=false

        }else{
            bind?.root?.findViewById<TextView>(R.id.tv_screen_orientation_lanscape)?.isSelected=false
            bind?.root?.findViewById<TextView>(R.id.tv_screen_orientation_portrait)?.isSelected=true

        }
    }

    /**
     * Compares the stored "Typeface" against the five asset paths. A string matching none of them
     * leaves every font preset as it was.
     */
    fun checkTextTftype() {
        val string =SpUtils.getInstance().getString("Typeface")
        when(string){
            "font/font1.ttf" ->{
                tv_tf1?.isSelected = true
                tv_tf2?.isSelected = false
                tv_tf3?.isSelected = false
                tv_tf4?.isSelected = false
                tv_tf5?.isSelected = false
            }
            "font/Futura-CondensedMedium.ttf" ->{
                tv_tf1?.isSelected = false
                tv_tf2?.isSelected = true
                tv_tf3?.isSelected = false
                tv_tf4?.isSelected = false
                tv_tf5?.isSelected = false
            }
            "font/jingdianquwei.TTF" ->{
                tv_tf1?.isSelected = false
                tv_tf2?.isSelected = false
                tv_tf3?.isSelected = true
                tv_tf4?.isSelected = false
                tv_tf5?.isSelected = false
            }
            "font/songtijianti.TTF" ->{
                tv_tf1?.isSelected = false
                tv_tf2?.isSelected = false
                tv_tf3?.isSelected = false
                tv_tf4?.isSelected = true
                tv_tf5?.isSelected = false
            }
            "font/xinkai.ttf" ->{
                tv_tf1?.isSelected = false
                tv_tf2?.isSelected = false
                tv_tf3?.isSelected = false
                tv_tf4?.isSelected = false
                tv_tf5?.isSelected = true
            }

        }
    }


    /**
     * This block sits after every property declaration, so those initializers have already run
     * when setPopWindow fills the fields. Moving it above them would let their = null initializers
     * wipe out the lookups.
     */
    init {
        // Inflated with no parent and attach false. The root is attached only when setPopWindow
        // makes it the popup's contentView.
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ppw_barrage_setting,
            null,
            false
        );
        bind?.eventlistener = listener
        // Throws here if the constructor got a null context.
        mcontext = context!!
        // setPopWindow must come before the three check calls, because they only act on the view
        // fields it assigns.
        setPopWindow()
        checkSpeedSelect()
        checkTextSizeSelect()
        checkTextTftype()
    }


    interface MyOnDismissListener {
        fun onDismiss(tex: String)
    }
    /**
     * Request codes passed to Matisse forResult, so the result arrives in the hosting Activity's
     * onActivityResult under that code.
     */
    companion object {
        //回调返回码
        var REQUEST_CODE_IMG = 1001
        var REQUEST_CODE_VIDEO = 1002
    }
    /**
     * Closes the delete prompt without changing the list.
     */
    private class CancelDeleteClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

    }
    /**
     * The position is read back when the confirm button is pressed. The path is looked up from the
     * current adapter data at that moment. A null entry skips deleteLocal, but the dialog still
     * closes.
     */
    private class ConfirmDeleteClickListener(
        value: BoardSettingPopupWindow,
        position: Int
    ) : DialogInterface.OnClickListener {
        var window = value
        var position = position
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val path = window.localAdapter?.data?.get(position)
            if (path != null) {
                window.c_listener.deleteLocal(path)
            }
            dialog?.dismiss()
        }
    }
    /**
     * Music item clicks pass through here and are dropped.
     */
    private class HttpMusicListener : HttpMusicAdapter.EventListener() {
        override fun OnClickListener(path: String) {
        }
    }
    /**
     * Cancel button of the permission failure dialog. It closes the dialog and cancels the pending
     * request through the executor.
     */
    private class FailDialogCancelListener(
        executor: RequestExecutor,
        dialog: AlertDialog?
    ) : View.OnClickListener {
        var executor = executor
        var dialog = dialog
        override fun onClick(v: View?) {
            dialog?.dismiss()
            executor?.cancel()
        }
    }

    /**
     * 申请权限失败对话框，确认按钮操作
     */
    private class FailDialogSubmitListener(
        executor: RequestExecutor,
        dialog: AlertDialog?
    ) :
        View.OnClickListener {
        /**
         * Confirm button of the same dialog. It closes it and runs the permission request again.
         */
        var executor = executor
        var dialog = dialog
        override fun onClick(v: View?) {
            dialog?.dismiss()
            //再次执行权限申请
            executor?.execute()
        }
    }
    /**
     * Footer handler for the local list. It always asks for the image picker (type 0) with
     * REQUEST_CODE_IMG.
     */
    private class FolderClickListener(value: BoardSettingPopupWindow) : View.OnClickListener {
        var window = value
        override fun onClick(v: View?) {
            window.getReadAndWritePermission(
                REQUEST_CODE_IMG,
                0)
        }
    }
     /**
      * Opens a single-choice picker for JPEG and PNG images with the camera entry turned off. The
      * chosen file comes back to the Activity under requestCodeChoose.
      */
     fun callGallery(requestCodeChoose: Int){
        // The cast requires mcontext to be an Activity. Any other Context type throws here.
        Matisse.from(mcontext as Activity?)
            .choose(
                MimeType.of(
                    MimeType.JPEG,
                    MimeType.PNG
                )
            )//图片类型
            .countable(true)//true:选中后显示数字;false:选中后显示对号
            .maxSelectable(1)//最大选择数量为1
            .gridExpectedSize(
                mcontext.resources.getDimensionPixelSize(R.dimen.d120)
            )//图片显示表格的大小
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像方向
            .thumbnailScale(0.85f)//缩放比例
            .theme(R.style.Matisse_Zhihu)//主题
            .imageEngine(MyGlideEngine())//加载方式
            .capture(false)//是否提供拍照功能
            .captureStrategy(CaptureStrategy(true, "com.fensazo.barrage.fileprovider"))
            .forResult(requestCodeChoose)//请求码

    }
    /**
     * Same picker setup as callGallery, but limited to MP4 and AVI files.
     */
    fun callGalleryVideo(requestCodeChoose:Int){
        Matisse.from(mcontext as Activity?)
            .choose(
                MimeType.of(
                    MimeType.MP4,
                    MimeType.AVI
                )
            )//视频类型
            .countable(true)//true:选中后显示数字;false:选中后显示对号
            .maxSelectable(1)//最大选择数量为1
            .gridExpectedSize(
                mcontext.resources.getDimensionPixelSize(R.dimen.d120)
            )//图片显示表格的大小
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像方向
            .thumbnailScale(0.85f)//缩放比例
            .theme(R.style.Matisse_Zhihu)//主题
            .imageEngine(MyGlideEngine())//加载方式
            .capture(false)//是否提供拍照功能
            .captureStrategy(CaptureStrategy(true, "com.fensazo.barrage.fileprovider"))
            .forResult(requestCodeChoose)//请求码
    }
    /**
     * Requests both storage permissions, then opens a picker. type 0 selects the image picker and
     * any other value the video picker, so type=1 opens callGalleryVideo.
     */
    fun getReadAndWritePermission(requestCodeChoose:Int,type:Int) {
        val permissionUtils = permissionUtils()
        permissionUtils.getReadAndWritePermission(
            mcontext,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : permissionUtils.Callback {
                override fun onGranted() {
                    // Both callbacks recheck the real grant state with EasyPermissions. The picker
                    // opens only if both permissions are held, whichever callback fired.
                    if (EasyPermissions.hasPermissions(
                            mcontext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        if (type==0){
                            callGallery(requestCodeChoose)
                        }else{
                            callGalleryVideo(requestCodeChoose)
                        }
                    }
                }

                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            mcontext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        if (type==0){
                            callGallery(requestCodeChoose)
                        }else{
                            callGalleryVideo(requestCodeChoose)
                        }
                    }
                }
            }
        )
    }
    /**
     * Shows a modal dialog whose two buttons either cancel or retry the pending permission request
     * carried by executor.
     */
    fun showFailDialog(executor: RequestExecutor){
        val builder = AlertDialog.Builder(mcontext, R.style.dialog)
        val failDialogView: View = View.inflate(mcontext, R.layout.tanchuang_view, null)
        builder.setView(failDialogView)
        // Not cancelable, so only the cancel or submit buttons close it, and each one settles the
        // executor.
        builder.setCancelable(false)
        val failDialog: AlertDialog = builder.show()
        //取消按钮点击事件
        failDialogView.findViewById<TextView>(R.id.cancel).setOnClickListener(
            FailDialogCancelListener(executor, failDialog)
        )

        //确认按钮点击事件
        failDialogView.findViewById<TextView>(R.id.submit)
            .setOnClickListener(
                FailDialogSubmitListener(executor, failDialog)
            )
    }
    /**
     * Replaces the local list with the paths stored in BOARD_LOCALPATH. An empty string returns
     * early and keeps the current items.
     */
    fun notifyLocalAdapter(){
        if (Utils.isEmpty(SpUtils.getInstance().getString(AppConfig.BOARD_LOCALPATH))) {
            return
        }
        val localPaths: boardType = Gson().fromJson<boardType>(SpUtils.getInstance().getString(AppConfig.BOARD_LOCALPATH), boardType::class.java)

        // names is asserted non-null below. Stored JSON without names throws.
        val tempList = localPaths.names
        localAdapter?.data?.clear()
        localAdapter?.data?.addAll(tempList!!)
        localAdapter?.notifyDataSetChanged()

    }
    /**
     * Like notifyLocalAdapter, but also selects and applies a newly added file. It must be called
     * before the adapter data is replaced, because it compares the old length with the stored one.
     */
    fun notifyLocalAdapterSelectingAdded(){
        if (Utils.isEmpty(SpUtils.getInstance().getString(AppConfig.BOARD_LOCALPATH))) {
            return
        }
        val localPaths: boardType = Gson().fromJson<boardType>(SpUtils.getInstance().getString(AppConfig.BOARD_LOCALPATH), boardType::class.java)
        val tempList = localPaths.names
        // A longer stored list means a path was appended. For example, 3 shown and 4 stored saves
        // position 3, selects it, and sends tempList[3] to the host. Equal or shorter lengths keep
        // the old selection.
        if (localAdapter?.data!!.size < tempList!!.size){
            SpUtils.getInstance().putInt(AppConfig.BACKGROUNDLOCAL_POSITION,tempList.size-1)
            localAdapter?.setSelectposition(tempList.size-1)
            c_listener.changeBackgroundLocal(tempList[tempList.size-1])
        }
        // The data list is replaced in every case, so the comparison above only decides whether
        // the selection moves.
        localAdapter?.data?.clear()
        localAdapter?.data?.addAll(tempList!!)
        localAdapter?.notifyDataSetChanged()
    }
    /**
     * Reloads online video items from BOARD_BACKGROUND_HTTP. An empty string keeps the current
     * list.
     */
    fun notifyHttpAdapter() {
        if (Utils.isEmpty(SpUtils.getInstance().getString(AppConfig.BOARD_BACKGROUND_HTTP))) {
            return
        }
        // A TypeToken is used so Gson builds ListResultBean with ResourceBean items instead of
        // untyped maps.
        val type = object : TypeToken<ListResultBean<ResourceBean>>() {}.type
        val turns = Gson().fromJson<ListResultBean<ResourceBean>>(
            SpUtils.getInstance().getString(AppConfig.BOARD_BACKGROUND_HTTP),
            type
        );
        val itemsBeans = turns?.getItems()
        if (itemsBeans!=null){
            // Sorts in place by resource_name, so "b", "a", "c" become "a", "b", "c". The stored
            // BACKGROUNDHTTP_VIDEO_POSITION is an index into this sorted order.
            if (itemsBeans.size > 1){
                itemsBeans.sortBy { it.resource_name }
            }

        }

        httpAdapter?.data?.clear()
        // The items list is asserted non-null. JSON with no items throws here.
        httpAdapter?.data?.addAll(itemsBeans!!)
        httpAdapter?.notifyDataSetChanged()
    }

    /**
     * Same reload, sort and replace steps as notifyHttpAdapter, applied to the music list stored
     * under BOARD_MUSIC_HTTP.
     */
    fun notifyHttpMusicAdapter() {
        if (Utils.isEmpty(SpUtils.getInstance().getString(AppConfig.BOARD_MUSIC_HTTP))) {
            return
        }
        val type = object : TypeToken<ListResultBean<ResourceBean>>() {}.type
        val turns = Gson().fromJson<ListResultBean<ResourceBean>>(
            SpUtils.getInstance().getString(AppConfig.BOARD_MUSIC_HTTP),
            type
        );
        // Sorting by resource_name keeps the stored BACKGROUNDHTTP_MUSIC_POSITION index tied to
        // the same sorted order on every reload.
        val itemsBeans = turns?.getItems()
        if (itemsBeans!=null){
            if (itemsBeans.size > 1){
                itemsBeans.sortBy { it.resource_name }
            }
        }
        httpMusicAdapter?.data?.clear()
        httpMusicAdapter?.data?.addAll(itemsBeans!!)
        httpMusicAdapter?.notifyDataSetChanged()
    }

}
