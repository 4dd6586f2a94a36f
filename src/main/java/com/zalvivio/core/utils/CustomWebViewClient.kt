package com.zalvivio.core.utils

import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Locale

/**
 * webView supplies the SSL dialog's context and the Glide request scope, and onPageFinished
 * dereferences it with !! whenever autoClick is true, so it must be non-null in that case.
 */
open class CustomWebViewClient(
    private var progressBar: ProgressBar,
    private var mUrl: String,
    private val autoClick: Boolean,
    private val webView: WebView?,
) : WebViewClient() {

    /**
     * Re-encodes the decoded bitmap at quality 80 into memory and wraps the bytes for the WebView;
     * for PNG the quality value has no effect because that format is lossless.
     */
    private fun getBitmapInputStream(bitmap: Bitmap, format: Bitmap.CompressFormat): InputStream {
        val byteOutputStream = ByteArrayOutputStream()
        bitmap.compress(format, 80, byteOutputStream)
        val bitmapData = byteOutputStream.toByteArray()
        return ByteArrayInputStream(bitmapData)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Hiding the bar and setting progress to 100 mirrors onPageStarted, which shows the bar
        // again at 0 for the next load.
        progressBar.visibility = View.GONE
        with(progressBar) {
            progress = 100
        }
        if (autoClick) {
            // The tap runs 1500 ms after the page reports finished, giving the page time to settle
            // before the event arrives.
            webView!!.postDelayed({ webView.autoClick() }, 1500)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        with(progressBar) {
            isIndeterminate = false
            visibility = View.VISIBLE
            progress = 0
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Errors are only logged; super keeps the WebView's default handling.
        log("ERROR LOAD PAGE", error.toString())
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        log("ERROR SSL", error.toString())
        // Inform the user about the certificate error; the load is not continued
        val builder: AlertDialog.Builder = AlertDialog.Builder(webView?.context)
        builder.setMessage("SSL Error")
        builder.setPositiveButton("OK") { dialog, which ->
            handler!!.cancel()
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> handler!!.cancel() }
        // The dialog is built on webView's context rather than the view argument, so that field
        // must hold a live WebView here.
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    // Image requests are loaded through Glide so they use its cache
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Options are rebuilt on every call; ALL disk caching keeps both the source and the
        // decoded image, and RGB_565 uses half the per-pixel memory of ARGB_8888 when Glide can
        // apply it.
        val requestOption = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .dontAnimate()
            .dontTransform()
            .priority(Priority.HIGH)
            .format(DecodeFormat.PREFER_RGB_565)
        try {
            var bitmap: Bitmap? = null
            var inputStream: InputStream? = null
            var format = ""
            if (request?.url.toString()
                    .lowercase(Locale.getDefault()).contains(".jpg") || request?.url.toString()
                    .lowercase(Locale.ROOT).contains(".jpeg")
            ) {
                format = "jpg"
                // submit().get() blocks until Glide delivers the bitmap; WebView calls
                // shouldInterceptRequest off the UI thread, and this wait depends on that.
                bitmap = webView?.let {
                    Glide.with(it).asBitmap()
                        .apply(requestOption)
                        .load(request?.url.toString())
                        .submit()
                        .get()
                }
                inputStream = bitmap?.let {
                    getBitmapInputStream(it, Bitmap.CompressFormat.JPEG)
                }
            } else if (request?.url.toString().lowercase(Locale.ROOT).contains(".png")) {
                format = "png"
                bitmap = webView?.let {
                    Glide.with(it).asBitmap()
                        .apply(requestOption)
                        .load(request?.url.toString())
                        .submit()
                        .get()
                }
                inputStream = bitmap?.let {
                    getBitmapInputStream(it, Bitmap.CompressFormat.PNG)
                }
            } else if (request?.url.toString().lowercase(Locale.ROOT).contains(".webp")) {
                format = "webp"
                bitmap = webView?.let {
                    Glide.with(it).asBitmap()
                        .apply(requestOption)
                        .load(request?.url.toString())
                        .submit()
                        .get()
                }
                inputStream = bitmap?.let {
                    // WEBP_LOSSY exists from API 30; older releases use the WEBP constant instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        getBitmapInputStream(it, Bitmap.CompressFormat.WEBP_LOSSY)
                    } else {
                        getBitmapInputStream(it, Bitmap.CompressFormat.WEBP)
                    }
                }
            } else {
                // Non-image URLs take the default path, which lets the WebView fetch them itself.
                return super.shouldInterceptRequest(view, request)
            }
            // The MIME type is built from format, for example image/png, and the body is the
            // stream from the matching branch.
            return WebResourceResponse("image/${format}", "UTF-8", inputStream)
        } catch (e: Exception) {
            // Any failure, such as a Glide load error thrown from get(), falls back to the default
            // handling so the WebView loads the image directly.
            return super.shouldInterceptRequest(view, request)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val result = if (request?.url?.toString()
                ?.startsWith("gojek://", true) == true
        ) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = request.url
            try {
                view?.context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                log("ERROR INTENT", e.toString())
            }
            true
        } else {
            // Other URLs are compared with mUrl; on a match the view loads it and the result is
            // whether mUrl's parsed host equals mUrl, while any other URL returns false so the
            // WebView navigates on its own.
            val isUrlValid = request?.url?.equals(mUrl)
            if (isUrlValid!!) {
                view?.loadUrl(request!!.url.toString())
                Uri.parse(mUrl).host == mUrl
            } else {
                false
            }
        }
        return result
    }

    /**
     * Older string-based overload with the same routing; Uri.parse turns the string into the
     * intent data.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val result = if (url.toString().startsWith("gojek://", true)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                view?.context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                log("ERROR INTENT", e.toString())
            }
            true
        } else {
            val isUrlValid = url?.equals(mUrl)
            if (isUrlValid!!) {
                view?.loadUrl(url.toString())
                Uri.parse(mUrl).host == mUrl
            } else {
                false
            }
        }
        return result
    }

}
