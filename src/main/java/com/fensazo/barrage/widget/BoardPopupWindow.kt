/*
 * Shows a full-width popup listing saved marquee text templates, read as JSON from "board_typelis"
 * in SpUtils, where the user picks, adds, edits, deletes and sends one. The selection lives in the
 * adapter as an index, position, with 1001 meaning none, and as the row text, position_str. Each
 * add, edit or delete writes the whole templates bean back under the same key. Sending may spend a
 * free use, then stores the text in tex and dismisses. The dismiss listener reports tex to
 * MyOnDismissListener however the popup closes.
 */
package com.fensazo.barrage.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.R
import com.fensazo.barrage.adapter.BoardPopupAdapter
import com.fensazo.barrage.bean.boardType
import com.fensazo.barrage.utils.AppConfig
import com.fensazo.barrage.utils.checkVipOutOffTime

class BoardPopupWindow(context: Activity?, listener: MyOnDismissListener ,view: View?) : PopupWindow(context){
    var mView: View? = view
    var mPopView: View? =null
    var mcontext:Activity
    var pop_edite: BoardEditPopupWindow? = null
    lateinit var mylistener:MyOnDismissListener
    /**
     * onDismiss is called from the dismiss listener with tex and true. openVip is called from the
     * send button when the free-use count runs out.
     */
    interface MyOnDismissListener{
        fun onDismiss(tex:String,flag:Boolean)
        fun openVip()//打开VIP
    }

    init {
        mView=view
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent, so the root's layout params are not applied; width and
        // height are set in setPopWindow instead.
        mPopView = inflater.inflate(R.layout.ppw_board, null)
        setPopWindow()
        mcontext=context!!
        mylistener=listener
    }

    /**
     * tex is only set by the send button, so a close by any other route reports its earlier value,
     * "" if nothing was sent.
     */
    var tex:String="";
    fun setPopWindow(){
        contentView = mPopView
        val rlMarqueeWord: RecyclerView = contentView.findViewById(R.id.rl_marquee_word)
        rlMarqueeWord.layoutManager = LinearLayoutManager(mcontext)

        // templates is captured by every listener below, and that object is what gets serialized
        // back after each change.
        val templates: boardType = Gson().fromJson<boardType>(SpUtils.getInstance().getString("board_typelis"), boardType::class.java)
        val names = templates.names
        val boardPopupAdapter = BoardPopupAdapter(R.layout.item_ppw_board, names,SpUtils.getInstance().getString("marquee_text", ""))
        rlMarqueeWord.adapter = boardPopupAdapter
        boardPopupAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Both the index and the text of the tapped row are kept, and the full rebind
                // moves the highlight to the new row.
                boardPopupAdapter.position_str=boardPopupAdapter.data[position]
                boardPopupAdapter.position=position
                boardPopupAdapter.notifyDataSetChanged()
            }
        })
        val tvMarqueeAdd: TextView = contentView.findViewById(R.id.tv_marquee_add)
        tvMarqueeAdd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog opens with empty text, and its callback runs on confirm with the text
                // that was entered.
                BoardEditDialog(mcontext, "新增",object : BoardEditDialog.MyConfirmListener {
                    override fun CallBack(tex: String) {
                        // The new template is inserted at index 0, so a selection at 2 now sits at
                        // 3.
                        names?.add(0,tex)
                        // The selection moves down with its row.
                        if (boardPopupAdapter.position != 1001) boardPopupAdapter.position++
                        boardPopupAdapter.notifyDataSetChanged()
                        // The whole templates bean is rewritten under "board_typelis" so the list
                        // survives restarts. The new entry goes first, so the list scrolls to 0.
                        SpUtils.getInstance().putString("board_typelis",Gson().toJson(templates))
                        rlMarqueeWord.scrollToPosition(0)
                    }
                }, "").show()
            }
        })
        val tvMarqueeDelete: TextView = contentView.findViewById(R.id.tv_marquee_delete)
        tvMarqueeDelete.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // 1001 means no template is selected
                if(boardPopupAdapter.position==1001){
                    ToastUtils.showLongToast("请选择模板")
                    return;
                }
                // The row is removed by the selected index.
                boardPopupAdapter.data?.removeAt(boardPopupAdapter.position)
                // The deleted row was the selection, so nothing is selected now.
                boardPopupAdapter.position=1001
                boardPopupAdapter.position_str=""
                boardPopupAdapter.notifyDataSetChanged()
                // The adapter's list is assigned back so the JSON written next matches what is
                // shown.
                templates.names=boardPopupAdapter.data
                SpUtils.getInstance().putString("board_typelis",Gson().toJson(templates))
            }
        })
        val tvEdite: TextView = contentView.findViewById(R.id.tv_edit)
        tvEdite.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(boardPopupAdapter.position==1001){
                    ToastUtils.showLongToast("请选择模板")
                    return;
                }
                // The dialog is prefilled with the selected row's text.
                BoardEditDialog(mcontext, "编辑",object : BoardEditDialog.MyConfirmListener {
                    override fun CallBack(tex: String) {
                        // The row is replaced in place, so position stays valid and only
                        // position_str needs updating.
                        boardPopupAdapter.data?.set(boardPopupAdapter.position,tex)
                        boardPopupAdapter.position_str=tex
                        boardPopupAdapter.notifyDataSetChanged()
                        templates.names=boardPopupAdapter.data
                        SpUtils.getInstance().putString("board_typelis",Gson().toJson(templates))
                        // The list scrolls so the edited row is visible.
                        rlMarqueeWord.scrollToPosition(boardPopupAdapter.position)
                    }
                }, boardPopupAdapter.data?.get(boardPopupAdapter.position).toString()).show()
            }
        })
        val iv_close: ImageView = contentView.findViewById(R.id.iv_close)
        iv_close.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                this@BoardPopupWindow.dismiss()
            }
        })
        val tv_send: TextView = contentView.findViewById(com.xdf.cq.fxpmd.R.id.tv_send)
        tv_send.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(boardPopupAdapter.position==1001){
                    ToastUtils.showLongToast("请选择模板")
                    return;
                }
                // Free-use accounting only runs while "isOpen" is true; otherwise the template is
                // sent straight away.
                if (SpUtils.getInstance().getBoolean("isOpen")) {
                    // If the count is already 0 or less, the popup closes without setting tex, so
                    // onDismiss receives the previous tex rather than this template.
                    if (checkVipOutOffTime(DataSaveUtils.getInstance().getUpdate())) {
                        if (SpUtils.getInstance().getInt(AppConfig.FREE_NUMBER) <= 0) {
                            ToastUtils.showLongToast("免费次数已用完，开通会员畅享所有功能")
                            mylistener.openVip()
                            this@BoardPopupWindow.dismiss()
                            return
                        }
                    }
                    if (checkVipOutOffTime(DataSaveUtils.getInstance().getUpdate())) {
                        // Spends one free use before sending. For example, a stored 3 becomes 2
                        // and the toast shows 2, while a stored 1 becomes 0 and opens the VIP
                        // flow; that send is still delivered, as on the main screen.
                        SpUtils.getInstance().putInt(AppConfig.FREE_NUMBER, SpUtils.getInstance().getInt(AppConfig.FREE_NUMBER) - 1)
                        if (SpUtils.getInstance().getInt(AppConfig.FREE_NUMBER) <= 0) {
                            ToastUtils.showLongToast("免费次数已用完")
                            mylistener.openVip()
                        } else {
                            ToastUtils.showLongToast("剩余免费次数:" + SpUtils.getInstance().getInt(AppConfig.FREE_NUMBER))
                        }
                    }
                }
                // This is the only place tex is assigned, just before dismiss passes it to the
                // listener.
                tex=boardPopupAdapter.position_str
                this@BoardPopupWindow.dismiss()
            }
        })
        // The popup spans the screen width and wraps its height.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take touches and the back key.
        isFocusable = true
        animationStyle = R.style.boardpopwindow_anim_style
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景为透明色

        // Dismiss when the touch is released above the panel
        mPopView?.setOnTouchListener { view, event ->
            val top = mPopView?.findViewById<LinearLayout>(R.id.pop_layout)?.top
            // The touch y is in mPopView's coordinates and is compared with pop_layout's top. With
            // top 300, a release at y 120 dismisses, while one at 450 does not.
            val y = event?.y?.toInt()
            if (event?.action == MotionEvent.ACTION_UP) {
                if (y!! < top!!) dismiss()
            }
            // Returning true consumes every touch that reaches the root view.
            true
        }
        // This fires for every way of closing: the close icon, send, a touch above the panel, the
        // back key, or running out of free uses.
        setOnDismissListener {
            mylistener.onDismiss(tex, true)
        }
    }
}
