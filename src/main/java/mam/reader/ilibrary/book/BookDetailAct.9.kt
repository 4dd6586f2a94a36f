package mam.reader.ilibrary.book

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.FileUtils
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookBorrowModel
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.download.DownloadResponse
import com.zalvivio.ilibrarycore.model.download.DownloadStatus
import com.zalvivio.ilibrarycore.model.download.OnProgressDownload
import com.zalvivio.ilibrarycore.services.DownloadServicesBook
import com.zalvivio.ilibrarycore.utils.ContentAccess
import io.reactivex.disposables.CompositeDisposable
import isfaaghyth.app.notify.Notify
import isfaaghyth.app.notify.NotifyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.interfaces.OnClickListener

class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    private val composite = CompositeDisposable()

    // 1 means the network is reachable
    private var connectionStatus = 1
    private var isToastVisible = false
    private var processDownload = false

    private val requestWritePermission = 125

    private var bookId: String? = null
    private var hasBorrow = false
    private var isBorrowHere = false
    var eLibraryId: String? = null
    lateinit var bookDetail: BookDetailModel
    private var bookBorrow: BookBorrowModel? = null

    private fun getBorrowResponse() {
        val liveResponse = viewModelBookBorrow.response

        liveResponse.observe(this) { helper ->
            when (helper.code) {
                // Code 0 carries an error string; "timeout" retries the borrow check instead of
                // showing it, so the button is left as the loading state set it.
                0 -> {//onError
                    when (val errMessage = helper.response as String) {
                        "timeout" -> getCheckBorrowBook()
                        else -> {
                            toast(this, errMessage)
                            binding.btnBorrowBookDetail.isEnabled = true
                            binding.btnBorrowBookDetail.text = getString(R.string.borrow)
                        }
                    }
                }
                1 -> {//onSuccess
                    binding.btnBorrowBookDetail.isEnabled = true

                    val response = helper.response as BookBorrowModel
                    // Only a "SUCCESS" code counts as a borrow; any other code shows the server
                    // message, which the !! requires to be present.
                    if (response.code == "SUCCESS") {
                        bookBorrow = response
                        // eLibraryId is read from the fresh response before the check and detail
                        // reloads below run.
                        eLibraryId = bookBorrow?.data?.epustakaId
                        hasBorrow = true
                        sendNotify("borrowTheBook", true)
                        getCheckBorrowBook()
                        isBorrowHere = true

                        // borrowResponseCoroutine runs off the main thread so the UI updates here
                        // are not held up.
                        CoroutineScope(Dispatchers.IO).launch {
                            borrowResponseCoroutine(this@BookDetailAct)
                        }

                        getBookDetail()
                        PreferenceManager.getInstance().putString("qr_action_type", "BORROW")
                        inputActivityLog()
                    } else {
                        toast(this, response.message!!)
                        binding.btnBorrowBookDetail.text = getString(R.string.borrow)
                    }

                }
                -1 -> {//onLoading
                    // Code -1 carries a Boolean: true disables the button while borrowing, false
                    // re-enables it.
                    when (val status = helper.response as Boolean) {
                        true -> {
                            binding.btnBorrowBookDetail.isEnabled = false
                            binding.btnBorrowBookDetail.text = getString(R.string.borrowing)
                        }
                        false -> binding.btnBorrowBookDetail.isEnabled = true
                    }

                }
            }
        }
    }

    /**
     * Builds the local file name and URL from bookBorrow, so it must run only after a successful
     * borrow has set bookBorrow; a null urlFile throws on the !! calls.
     */
    private fun downloadFile() {
        var ext = ""

        val filename = if (bookDetail.data.usingDrm!!) {
            // For DRM books the name runs from after the last "/" through ".mdrm" (the +5 keeps
            // those five characters), dropping any query after it; e.g. "a/b/x.mdrm?t=1" gives
            // "x.mdrm".
            val path = bookBorrow?.data?.urlFile?.substring(bookBorrow?.data?.urlFile?.lastIndexOf("/")!!
                    ?.plus(1)!!, bookBorrow?.data?.urlFile?.lastIndexOf(".mdrm")!! + 5)
            path.toString()
        } else {
            bookBorrow?.data?.urlFile?.substring(bookBorrow?.data?.urlFile?.lastIndexOf("/")!!.plus(1).toInt()).toString()
        }

        // The local name checked below must match the one the download service writes: DRM files
        // are stored with ".mdrm" swapped for ".zip", others get fileExt appended unless they
        // already carry ".pdf" or ".epub".
        if (bookDetail.data.usingDrm!!) {
            ext = if (filename.contains(".mdrm")) {
                filename.replace(".mdrm", ".zip")
            } else {
                filename.plus("..zip")
            }
        } else {
            if (!filename.contains(".pdf") && !filename.contains(".epub")) ext =
                filename.plus(".${bookDetail.data.fileExt}") else ext = filename
        }

        // A file already on disk skips the service and goes straight to the post-download update.
        if (!ContentAccess.getInstance().isAlreadyDownloaded(ext, getApplicationName(this))) {
            val urlFile = if (bookDetail.data.usingDrm!!) {
                // Relative paths are prefixed with AppConfig.storageUrl; anything starting with
                // "http" (which also covers "https") is used as is.
                val urlFinal = if (bookBorrow?.data?.urlFile!!.startsWith("http", true) ||
                    bookBorrow?.data?.urlFile!!.startsWith("https", true)) {
                    bookBorrow?.data?.urlFile?.substring(0)
                } else {
                    AppConfig.storageUrl + bookBorrow?.data?.urlFile?.substring(0)
                }

                urlFinal
            } else {
                bookBorrow?.data?.urlFile
            }

            println("url-file : $urlFile")

            val intent = Intent().apply {
                setClass(this@BookDetailAct, DownloadServicesBook::class.java)
                putExtra("out", urlFile)
                putExtra("id", bookBorrow?.data?.bookId)
                putExtra("using_drm", bookDetail.data.usingDrm!!)
                putExtra("ext", bookDetail.data.fileExt)
                putExtra("app_name", getApplicationName(this@BookDetailAct))
            }
            startService(intent)
            // Marks a download in flight so onPause can notify and the result handler can clear
            // it.
            processDownload = true
        } else {
            updateBookAfterDownload()
        }
    }

    // ################################permission###########################################
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the write-permission request is handled; the directory is created before
        // downloading so the service has somewhere to write.
        if (requestCode == requestWritePermission) {
            // An empty result array means the request was cancelled and is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtils.getInstance().createDirectories(getApplicationName(this))
                downloadFile()
            } else {
                toast(this, getString(R.string.download_failed))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells listeners the screen is leaving while a download is still running.
        if (processDownload) Notify.send(DownloadStatus(true))
    }

    override fun onDestroy() {
        // Disposes the Notify subscription before teardown so no further events touch the binding.
        composite.dispose()
        super.onDestroy()
        // The download service is stopped with the screen, so a download does not outlive it.
        stopService(Intent(this, DownloadServicesBook::class.java))
    }

    /**
     * Type 1 events carry progress, type 2 carry a status string; every status other than STARTED
     * or COMPLETED is treated as a failure.
     */
    private fun setNotify() {
        composite.add(
            Notify.listen(
                DownloadResponse::class.java, NotifyProvider(),
                { response ->
                    when (response?.type) {
                        1 -> {
                            binding.incVProgressDownload.tvDownloadProgress.text =
                                "${(response.output as OnProgressDownload).percent}%"
                        }
                        2 -> {
                            when (response.output as String) {
                                "STARTED" -> {
                                    binding.incVProgressDownload.flDownloadProgressContent.visibility =
                                        View.VISIBLE
                                }
                                "COMPLETED" -> {
                                    binding.incVProgressDownload.flDownloadProgressContent.visibility = View.GONE
                                    // Completion updates the local book state before reloading
                                    // details and ratings from the server.
                                    updateBookAfterDownload()
                                    processDownload = false
                                    getBookDetail()
                                    getReviewRating()
                                }
                                else -> {
                                    binding.incVProgressDownload.flDownloadProgressContent.visibility = View.GONE
                                    processDownload = false
                                    if (!isToastVisible) {
                                        isToastVisible = true
                                        // The failure message depends on the last connectivity
                                        // state: 1 means reachable, so the file is reported
                                        // missing; otherwise the network is blamed.
                                        when (connectionStatus) {
                                            1 -> Toast.makeText(
                                                this,
                                                "Download gagal :(\nFile tidak ditemukan!",
                                                Toast.LENGTH_LONG
                                            ).show()
                                            else -> Toast.makeText(
                                                this,
                                                "Download gagal :(\nCoba untuk periksa koneksi jaringan internet Anda!",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                        // Clears the guard three seconds later, so a burst of
                                        // failure events shows one toast and a later failure can
                                        // show another.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            isToastVisible =
                                                false
                                        }, 3000)
                                    }
                                }
                            }
                        }
                    }
                }, { error -> Log.e("Notify", error.message.toString()) }
            )
        )
    }
}
