/*
 * Shows a single URL in a WebView under a toolbar that has a back arrow and a report-problem
 * action. The URL and an optional page name come from the launching intent on first creation and
 * from saved instance state after recreation; onSaveInstanceState writes both back. A
 * WebViewClient switches between a progress view and the page: each page start shows progress and
 * hides the content and error views, and each finish reveals the content. The error view's retry
 * action reloads the initial URL.
 */
package com.norsavia.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.balysv.materialmenu.MaterialMenuDrawable
import com.norsavia.android.R
import com.norsavia.android.databinding.ActivityWebViewBinding

class WebViewActivity: AppCompatActivity() {
    companion object {
        const val URL_EXTRA = "WebViewActivityUrlExtra"
        const val URL_SAVED_EXTRA = "WebViewActivityUrlExtra"
        const val PAGE_NAME_EXTRA = "WebViewActivityPageNameExtra"

        /**
         * Without a page name, reports sent from this screen use "webview" as their page label.
         */
        fun startActivity(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(URL_EXTRA, url)
            })
        }

        fun startActivity(activity: Activity, url: String, pageName: String?) {
            activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(URL_EXTRA, url)
                putExtra(PAGE_NAME_EXTRA, pageName)
            })
        }
    }

    lateinit var binding: ActivityWebViewBinding

    /**
     * Set in onCreate before the layout exists and saved again in onSaveInstanceState, so a
     * recreated activity loads the same address.
     */
    private var url: String? = null
    private var pageName: String? = null

    private fun showWebContent() {
        binding.webViewProgress.visibility = View.GONE
        binding.webViewContainer.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        binding.webViewError.visibility = View.GONE
    }

    private fun setupToolbar() {
        val drawable: MaterialMenuDrawable = MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN)
        drawable.setIconState(MaterialMenuDrawable.IconState.ARROW)

        binding.webViewToolbar.apply {
            navigationIcon = drawable
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            inflateMenu(R.menu.menu_general_report_problem)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_report_problem) {
                    ReportProblemActivity.startActivity(this@WebViewActivity,
                        ReportSource(hashMapOf("page" to (pageName ?: "webview"))))
                    // Only the report action is consumed; every other item returns false.
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Runs at every page start, including retries, so it also clears any error view left from an
     * earlier attempt.
     */
    private fun showLoading() {
        binding.webViewProgress.visibility = View.VISIBLE
        binding.webViewContainer.visibility = View.GONE
        hideErrorView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence, so after recreation the intent extras are not read at all.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(URL_SAVED_EXTRA)
            pageName = savedInstanceState.getString(PAGE_NAME_EXTRA)
        } else {
            url = intent.extras?.getString(URL_EXTRA)
            pageName = intent.extras?.getString(PAGE_NAME_EXTRA)
        }

        // Throws IllegalArgumentException before any view is inflated when neither source supplied
        // a URL.
        requireNotNull(url, {"url mus not be null"})

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        setupWebView()
        url?.let {
            // Retry reloads the URL captured here, not whatever page the view showed last.
            binding.webViewError.setRetryAction { loadPage(it) }
            loadPage(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(URL_SAVED_EXTRA, url)
        outState.putString(PAGE_NAME_EXTRA, pageName)
        super.onSaveInstanceState(outState)
    }

    private fun setupWebView() {
        binding.webViewContainer.apply {
            // With a client set, links load inside this WebView, and these two callbacks drive the
            // loading and content states.
            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showLoading()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onPageLoaded()
                }
            }
            // Scrollbars are drawn over the content at the view's outer edge instead of taking
            // space inside the padding.
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        }
    }

    private fun loadPage(url: String) = binding.webViewContainer.loadUrl(url)

    /**
     * Called from onPageFinished; it hides the error view and shows the page in place of the
     * progress view.
     */
    private fun onPageLoaded() {
        hideErrorView()
        showWebContent()
    }
}
