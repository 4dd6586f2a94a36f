/*
 * Exercises the home tab's scanner flow end to end. A tap on the scanner button starts ScanQrAct,
 * and a synthetic NV21 camera frame holding a QR code is pushed into its preview callback. The
 * scanner's result is handed back to the landing screen, and the test checks which screen the
 * landing starts next. Library codes are '#'-separated fields, links on the app's own host open
 * content screens, other sites open the in-app browser, and quick-response codes are resolved by
 * the server through QuickResponseLoadActivity. The explained flag records whether the explainer
 * sheet appeared during a scan.
 */
package mam.reader.ilibrary.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetQrCode
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.landing.ScanQrAct
import mam.reader.ilibrary.landing.backendRows
import mam.reader.ilibrary.landing.fragment
import mam.reader.ilibrary.landing.fragment.HomePageFragment
import mam.reader.ilibrary.landing.openLanding
import mam.reader.ilibrary.news.NewsDetailsAct
import mam.reader.ilibrary.quickresponse.QuickResponseLoadActivity
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.webview.WebViewAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class QrCodeTest : AppTest() {

    /**
     * This is a getter, so each access reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Placed in the school field of the library codes scanned below.
     */
    private val school = "611fdb7c-c0da-41fe-b880-f67f363d82bf"
    /**
     * Set by tapScanner when it finds and dismisses the explainer sheet; tests read it after
     * scanning.
     */
    private var explained = false

    /** An NV21 camera frame showing the QR code of this text, black on white, in its middle. */
    private fun frame(text: String, width: Int, height: Int): ByteArray {
        // The code is a square as large as the shorter side, for example 480×480 for a 640×480
        // preview.
        val side = minOf(width, height)
        // In the returned BitMatrix, a set cell is a dark module of the code.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // NV21 stores a full-size luma plane followed by a half-size interleaved chroma plane,
        // hence width*height*3/2 bytes. 0x80 keeps the chroma neutral, so only the luma written
        // below shapes the image.
        val frame = ByteArray(width * height * 3 / 2) { 0x80.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            // These offsets centre the code. For 640×480, the code's columns start at x = 80 and
            // its rows at y = 0, and every pixel outside the square is written white.
            val cx = x - (width - side) / 2
            val cy = y - (height - side) / 2
            // Luma 0 draws a dark module and 0xFF draws white, so the decoder sees black on white.
            frame[y * width + x] = if (cx in 0 until side && cy in 0 until side && code[cx, cy]) 0 else 0xFF.toByte()
        }
        return frame
    }

    /**
     * Returns the explainer sheet among the home tab's child fragments, or null when none is
     * attached.
     */
    private fun HomePageFragment.explainer() =
        childFragmentManager.fragments.filterIsInstance<BottomSheetQrCode>().firstOrNull()

    /** Taps the scanner button of the home tab and returns the started scanner's intent. */
    private fun tapScanner(landing: LandingPageAct): Intent {
        // The camera permission is granted before the tap that needs it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Clears earlier started intents so that awaitStarted below returns the scanner's intent.
        drainStarted()
        landing.findViewById<View>(R.id.ib_scanner_frag).performClick()
        AppRunner.settle(500)
        // If the explainer sheet appeared, its cancel button dismisses it and the flag records
        // that. The scanner intent is still expected to be started afterwards.
        landing.fragment<HomePageFragment>().explainer()?.let {
            explained = true
            it.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        }
        return AppRunner.awaitStarted()!!
    }

    /** Points the camera of the started scanner at a code and hands its answer back to the home tab. */
    private fun scan(landing: LandingPageAct, text: String): ScanQrAct {
        // The scanner's fields are private, so reflection reaches its CodeScanner and the Camera
        // that CodeScanner holds. Renaming either field breaks this helper.
        val scanner = AppRunner.launch(tapScanner(landing)) as ScanQrAct
        val codeScanner = ScanQrAct::class.java.getDeclaredField("mCodeScanner").apply { isAccessible = true }.get(scanner)
        val camera = CodeScanner::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(codeScanner) as Camera
        // The frame is sized to the camera's preview size, so it matches the buffer the preview
        // callback expects.
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height))
        AppRunner.waitFor { scanner.isFinishing } // the scanner decodes the frame on its own thread
        // Delivers the scanner's result to the landing screen as the system would on finish. The
        // long settle gives the home tab time to act on it.
        returnResult(landing, scanner)
        AppRunner.settle(2000)
        return scanner
    }

    /**
     * The host of the app's own links; the tests build https URLs on it.
     */
    private fun host() = app.getString(R.string.smart_code_base_url)

    private fun actionLogs() = backendRows("action_logs")

    @Test
    fun theCameraReadsACodeAndTheHomeTabOpensIt() {
        val landing = openLanding()
        // No explainer sheet is attached before the first tap.
        assertNull(landing.fragment<HomePageFragment>().explainer())
        val code = "#e-library#BOOK#b-2####"
        val scanner = scan(landing, code)
        assertTrue(explained)
        // The scanner finishes with RESULT_OK and returns the raw scanned text under the qrcode
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals(code, shadowOf(scanner).resultIntent.getStringExtra("qrcode"))
        // A BOOK code opens the book detail, with the code's id field as book_id.
        val book = AppRunner.nextStarted()!!
        book.opens(BookDetailAct::class.java)
        assertEquals("b-2", book.getStringExtra("book_id"))

        // The explainer sheet is shown before the first scan only.
        drainStarted()
        landing.findViewById<View>(R.id.ib_scanner_frag).performClick()
        AppRunner.settle(500)
        assertNull(landing.fragment<HomePageFragment>().explainer())
        AppRunner.nextStarted()!!.opens(ScanQrAct::class.java)
    }

    @Test
    fun aCodeOpensTheBookAudioVideoArticleOrELibraryItPointsTo() {
        val landing = openLanding()
        // A library code names the copy, its e-library and school: the copy's code is active, so
        // opening it is logged with its place.
        scan(landing, "#e-library#BOOK#b-1#b-1#e-1#$school#Rak A")
        // The longer timeout leaves room for the asynchronous work done before this screen starts.
        val book = AppRunner.awaitStarted(20000)!!
        book.opens(BookDetailAct::class.java)
        assertEquals("b-1", book.getStringExtra("book_id"))
        assertEquals("e-1", book.getStringExtra("epustaka_id"))
        assertEquals("Rak A", book.getStringExtra("location_info"))
        assertTrue(book.getBooleanExtra("has_active", false))
        assertEquals(1, book.getIntExtra("member_status", -1))
        AppRunner.waitFor { actionLogs().isNotEmpty() }
        // Exactly one log row exists, from the book scan. The checked fields are the collection
        // type, item id, action, source and location.
        val log = actionLogs().single()
        assertEquals(listOf("BOOK", "b-1", "OPEN_CONTENT", "QR", "Rak A"),
            listOf("collection_type", "epustaka_collection_id", "action_type", "action_source", "location_info").map { log.get(it).asString })

        // The audio copy's code is no longer active: it opens without a log.
        scan(landing, "#e-library#AUDIO#m-1#m-1#e-1#$school#")
        val audio = AppRunner.awaitStarted(20000)!!
        audio.opens(AudioDetailWithExoAct::class.java)
        assertEquals("m-1", audio.getStringExtra("media_id"))
        assertFalse(audio.getBooleanExtra("has_active", true))
        // There is still one row, because the inactive audio copy added no log.
        assertEquals(1, actionLogs().size)

        // Links of the app's web address open the content in the app.
        scan(landing, "https://${host()}/video/m-3")
        // Links on the app's own host open content screens directly, using the path's last segment
        // as the id.
        AppRunner.nextStarted()!!.let { it.opens(VideoDetailWithExoAct::class.java); assertEquals("m-3", it.getStringExtra("media_id")) }
        scan(landing, "https://${host()}/article/n-2")
        AppRunner.nextStarted()!!.let { it.opens(NewsDetailsAct::class.java); assertEquals("n-2", it.getStringExtra("news_id")) }
        scan(landing, "https://${host()}/epustaka/e-2")
        AppRunner.awaitStarted(20000)!!.let { it.opens(EPustakaDetailAct::class.java); assertEquals("e-2", it.getStringExtra("epustaka_id")) }
    }

    @Test
    fun aQuickResponseCodeOpensWhatTheServerSaysItHoldsAlsoFromItsLink() {
        val landing = openLanding()
        // A quick-response code carries its id in the third field and a location in the last
        // field.
        scan(landing, "#e-library#QR#qr-1####Rak A")
        val started = AppRunner.nextStarted()!!
        started.opens(QuickResponseLoadActivity::class.java)
        assertEquals("qr-1", started.getStringExtra("qr_id"))
        // Launching the load page lets it fetch what qr-1 holds. It then starts the book screen
        // and finishes itself.
        val page = AppRunner.launch(started).also { AppRunner.settle(3000) }
        val book = AppRunner.awaitStarted(20000)!!
        book.opens(BookDetailAct::class.java)
        assertEquals("b-1", book.getStringExtra("book_id"))
        assertEquals("Rak A", book.getStringExtra("location_info"))
        assertTrue(page.isFinishing)
        AppRunner.waitFor { actionLogs().isNotEmpty() }
        assertEquals("Rak A", actionLogs().single().get("location_info").asString)

        // The web link of a quick-response code opens the same screen, here for an inactive audio code.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${host()}/qr/qr-2/Lobby")).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(QuickResponseLoadActivity::class.java.name, target.name)
        // The path's last segment, Lobby, arrives as location_info on the audio screen.
        AppRunner.launch(link.setClassName(app, target.name)).also { AppRunner.settle(3000) }
        val audio = AppRunner.awaitStarted(20000)!!
        audio.opens(AudioDetailWithExoAct::class.java)
        assertEquals("m-1", audio.getStringExtra("media_id"))
        assertEquals("Lobby", audio.getStringExtra("location_info"))
        // The log count is unchanged, because the inactive audio code adds no log.
        assertEquals(1, actionLogs().size)
    }

    @Test
    fun aWebAddressOfAnotherSiteOpensInTheInAppBrowser() {
        val landing = openLanding()
        scan(landing, "https://example.org/reading-week")
        val started = AppRunner.nextStarted()!!
        started.opens(WebViewAct::class.java)
        val web = AppRunner.launch(started) as WebViewAct
        assertEquals("Laman Web", web.supportActionBar!!.title)
        // The scanned address is loaded unchanged in the in-app browser's WebView.
        assertEquals("https://example.org/reading-week", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aCodeThatPointsNowhereOpensNothing() {
        val landing = openLanding()
        scan(landing, "just some words")
        // Text that is neither a library code nor a link only shows the not-supported toast and
        // starts nothing.
        assertEquals(app.getString(R.string.label_smart_code_not_supported), ShadowToast.getTextOfLatestToast())
        assertNull(AppRunner.nextStarted())

        // A quick-response code the server does not know: the page says so and closes.
        scan(landing, "#e-library#QR#qr-404####")
        val page = AppRunner.launch(AppRunner.nextStarted()!!).also { AppRunner.settle(3000) }
        // The failure sheet appears under the QR_FAIL tag once the server has answered.
        AppRunner.waitFor { (page as QuickResponseLoadActivity).supportFragmentManager.findFragmentByTag("QR_FAIL") != null }
        assertNull(AppRunner.nextStarted())
        val sheet = (page as QuickResponseLoadActivity).supportFragmentManager.findFragmentByTag("QR_FAIL") as BottomSheetInfo
        // The page stays open while the sheet is up; cancelling the sheet finishes the page.
        assertFalse(page.isFinishing)
        sheet.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        AppRunner.settle(500)
        assertTrue(page.isFinishing)
    }
}
