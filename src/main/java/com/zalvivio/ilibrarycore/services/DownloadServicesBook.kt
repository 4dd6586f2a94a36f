package com.zalvivio.ilibrarycore.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.Constant
import com.zalvivio.ilibrarycore.model.download.DownloadResponse
import com.zalvivio.ilibrarycore.model.download.OnProgressDownload
import isfaaghyth.app.notify.Notify
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a borrowed book into the app's book directory. Extras: "out" the file URL, "id" the
 * book id, "using_drm", "ext" the book's file extension and "app_name". Progress and status go out
 * through Notify as DownloadResponse events. The file is written under the name the book screen
 * looks for, after the signed-in e-mail and "_" (each account keeps its own copy, as BookReader
 * opens it): a DRM file keeps its name up to ".mdrm" with ".zip" in its place, any other file
 * gets ".ext" unless its name already holds ".pdf" or ".epub". The service stops itself when the
 * download ends; stopping it earlier cancels the download.
 */
class DownloadServicesBook : Service() {

    @Volatile
    private var cancelled = false
    private var worker: Thread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("out")
        val usingDrm = intent?.getBooleanExtra("using_drm", false) ?: false
        val ext = intent?.getStringExtra("ext").orEmpty()
        val appName = intent?.getStringExtra("app_name").orEmpty()
        if (url.isNullOrEmpty() || worker?.isAlive == true) {
            if (url.isNullOrEmpty()) {
                Notify.send(DownloadResponse(2, "FAILED"))
                stopSelf(startId)
            }
            return START_NOT_STICKY
        }
        cancelled = false
        worker = Thread {
            val ok = download(url, File(Constant.bookDirectory(appName), PreferenceManager.getInstance().getString("email", "") + "_" + localName(url, usingDrm, ext)))
            if (!cancelled) Notify.send(DownloadResponse(2, if (ok) "COMPLETED" else "FAILED"))
            stopSelf()
        }.also { it.start() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        cancelled = true
        super.onDestroy()
    }

    private fun download(url: String, target: File): Boolean {
        val token = PreferenceManager.getInstance().getString("token", "").orEmpty()
        val request = Request.Builder().url(url).apply {
            if (token.isNotEmpty()) header("Authorization", "Bearer $token")
        }.build()
        val part = File(target.parentFile, target.name + ".part")
        return try {
            target.parentFile?.mkdirs()
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                Notify.send(DownloadResponse(2, "STARTED"))
                val total = body.contentLength()
                var done = 0L
                var lastPercent = -1
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            if (cancelled) return false
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            done += read
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != lastPercent) {
                                lastPercent = percent
                                Notify.send(DownloadResponse(1, OnProgressDownload(done, total, percent)))
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            part.renameTo(target)
        } catch (e: IOException) {
            false
        } finally {
            if (part.exists()) part.delete()
        }
    }

    companion object {
        /** The local file name the book screen checks with ContentAccess.isAlreadyDownloaded. */
        @JvmStatic
        fun localName(url: String, usingDrm: Boolean, ext: String): String {
            val slash = url.lastIndexOf("/") + 1
            return if (usingDrm) {
                val mdrm = url.lastIndexOf(".mdrm")
                val name = if (mdrm >= slash) url.substring(slash, mdrm + 5) else url.substring(slash)
                if (name.contains(".mdrm")) name.replace(".mdrm", ".zip") else "$name..zip"
            } else {
                val name = url.substring(slash)
                if (name.contains(".pdf") || name.contains(".epub")) name else "$name.$ext"
            }
        }
    }
}
