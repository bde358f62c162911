package com.fensazo.barrage.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.fensazo.barrage.R

/**
 * Shows the page at the extra "URL" under the title in the extra "name". 返回 closes the screen.
 */
class BrowserUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_us)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        // Links open in this WebView rather than in a browser app.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("URL")?.let { webView.loadUrl(it) }
    }
}
