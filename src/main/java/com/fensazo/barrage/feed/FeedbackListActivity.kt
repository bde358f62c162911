/*
 * Builds the feedback screen in onCreate: it wires the back and send buttons, attaches
 * FeedbackAdapter to a vertical list, then starts loading earlier feedback. Sending and loading
 * are separate requests that both answer into the same adapter. The load replaces its items with
 * setList, and each successful send appends one item with addData. Both requests report failure
 * only by toast and leave the list as it was.
 */
package com.fensazo.barrage.feed

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gtdev5.geetolsdk.mylibrary.beans.FeedbackBean
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.fensazo.barrage.R

import okhttp3.Request
import okhttp3.Response

/**
 * Help and feedback: lists the user's earlier feedback, oldest first, and sends a new one through
 * HttpUtils, which keeps it.
 */
class FeedbackListActivity : AppCompatActivity() {

    /**
     * Created with the activity, before onCreate runs, so the RecyclerView and both request
     * callbacks share this one adapter instance.
     */
    val adapter = FeedbackAdapter(R.layout.item_feedback)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_list)
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_feedback)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val et = findViewById<EditText>(R.id.et_feedback)
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // The text is read at tap time, so each send posts whatever the box holds at that
            // moment.
            val content = et.text.toString()
            if (Utils.isEmpty(content)) {
                ToastUtils.showLongToast("内容不能为空")
                return@setOnClickListener
            }
            HttpUtils.getInstance().postAddFeedback(content, object : BaseCallback<FeedbackBean>() {
                override fun onRequestBefore() {}

                override fun onSuccess(response: Response?, feedback: FeedbackBean?) {
                    // The sent text leaves the box and joins the end of the list.
                    et.setText("")
                    if (feedback != null) adapter.addData(feedback)
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    ToastUtils.showLongToast("发送失败")
                }

                override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                    ToastUtils.showLongToast("发送失败")
                }
            })
        }
        // This request starts right after the buttons are wired. If a send finishes before it, the
        // appended item is replaced by whatever setList receives here.
        HttpUtils.getInstance().postGetFeedbacks(object : BaseCallback<ListResultBean<FeedbackBean>>() {
            override fun onRequestBefore() {}

            override fun onSuccess(response: Response?, result: ListResultBean<FeedbackBean>?) {
                // result?.items is null when the callback delivers no bean, and that null is
                // passed to setList as it is.
                adapter.setList(result?.items)
            }

            override fun onFailure(request: Request?, e: Exception?) {
                ToastUtils.showLongToast("加载失败")
            }

            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                ToastUtils.showLongToast("加载失败")
            }
        })
    }

    class FeedbackAdapter(layoutResId: Int) : BaseQuickAdapter<FeedbackBean, BaseViewHolder>(layoutResId) {
        /**
         * Fills each row straight from the bean's content and time strings, with no formatting.
         */
        override fun convert(holder: BaseViewHolder, item: FeedbackBean) {
            holder.setText(R.id.tv_feedback_content, item.content)
            holder.setText(R.id.tv_feedback_time, item.time)
        }
    }
}
