/*
 * Runs the intro screen: a pager of up to three intro pages that advances by itself every four
 * seconds, with buttons that open the terms or privacy web view or a login/register bottom sheet.
 * setupUI sets the order: the status bar is styled first, then the pager and its auto-scroll
 * coroutine are built, click handlers are attached, and the launching intent is checked for a
 * password-change notice. The page-change callback and the coroutine share nextIntro, so after a
 * manual swipe the auto-scroll moves on from the page the user chose. Both are created in
 * initViewPager and released in onDestroy, which needs setupUI to have run first.
 */
package mam.reader.ilibrary.intro

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.AppSignature
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zennorex.resourcelib.databinding.ActivityIntroBinding
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.dialog.BottomSheetLoginRegister
import mam.reader.ilibrary.dialog.DialogLoginState
import mam.reader.ilibrary.intro.fragment.IntroFragment
import mam.reader.ilibrary.webview.WebviewTermAct

class IntroAct : BaseBindingActivity() {

    private val activityIntroBinding: ActivityIntroBinding by viewBinding(CreateMethod.INFLATE)

    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    private lateinit var coroutineScope: Job
    /**
     * Index of the page the auto-scroll shows next; the coroutine reads and increments it, and the
     * page callback resets it.
     */
    private var nextIntro = 1

    /**
     * Holds the "load_from" extra of the launching intent; it stays 0 when the extra is absent.
     */
    private var loadFrom: Int? = 0

    override fun statusBarColor(): Int {
        return 0
    }

    override fun setLayout(): View {
        return activityIntroBinding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        transparentStatusBar()
        AppSignature(this).getApplicationSignature()

        initViewPager()
        initOnClick()
        initView()

        getApplicationSignature()
    }

    /**
     * Sets or clears only the given bits in the window flags and leaves all other flags as they
     * were, e.g. with on = false, flags 0b1100 and bits 0b0100 give 0b1000.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * A boolean resource picks the mode: either the theme's status bar color is used as is, or the
     * status bar is made transparent with the layout drawn behind it.
     */
    private fun transparentStatusBar() {
        if (getResources().getBoolean(R.bool.use_static_status_bar_color_on_intro)) {
            val typedValue = TypedValue()
            this.getTheme().resolveAttribute(android.R.attr.statusBarColor, typedValue, true)
            window.statusBarColor = typedValue.data
        } else {
            // Translucent status must be cleared, or the transparent color set below would not
            // show through.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
    }

    /**
     * Each digit found in the intro_page_number integer enables one page, e.g. 13 adds intro_1 and
     * intro_3, and 123 adds all three. A value with none of these digits leaves the pager empty.
     */
    private fun initViewPager() {
        //create fragments list
        val listFragment = mutableListOf<Fragment>()
        //add fragments
        if (resources.getInteger(R.integer.intro_page_number).toString()
                .contains("1")) listFragment.add(IntroFragment().apply {
            arguments = Bundle().apply { putInt("layout_id", R.layout.intro_1) }
        })

        if (resources.getInteger(R.integer.intro_page_number).toString()
                .contains("2")) listFragment.add(IntroFragment().apply {
            arguments = Bundle().apply { putInt("layout_id", R.layout.intro_2) }
        })

        if (resources.getInteger(R.integer.intro_page_number).toString()
                .contains("3")) listFragment.add(IntroFragment().apply {
            arguments = Bundle().apply { putInt("layout_id", R.layout.intro_3) }
        })

        //set adapter to pager
        activityIntroBinding.introPager.adapter = BaseViewPager2Adapter(this, listFragment)

        activityIntroBinding.introPagerIndicator.attachToPager(
            activityIntroBinding.introPager,
            IntroViewPager2Attacher()
        )

        //add event to change page when swipe/scroll
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the auto-scroll in step with swipes: after page 0 is selected, the
                // coroutine next asks for page 1.
                nextIntro = position + 1
                super.onPageSelected(position)
            }
        }
        activityIntroBinding.introPager.registerOnPageChangeCallback(onPageChangeCallback)

        //create coroutine for scroll page automatically
        coroutineScope = CoroutineScope(Dispatchers.Main).launch {
            repeat(1000) {
                // The modulo wraps the counter, e.g. nextIntro 7 requests page 0 and nextIntro 8
                // requests page 1.
                activityIntroBinding.introPager.setCurrentItem(
                    nextIntro++ % 7,
                    true
                )
                delay(4000)
            }
        }
    }

    private fun initOnClick() {
        activityIntroBinding.apply {
            btnToc.setOnClickListener {
                // Both legal buttons open the same web view, and only the "load_from" value (201
                // or 203) tells it which page to show.
                startActivity(
                    Intent(this@IntroAct, WebviewTermAct::class.java)
                        .putExtra("load_from", 201)
                )
            }

            btnPrivacyPolicy.setOnClickListener {
                startActivity(
                    Intent(this@IntroAct, WebviewTermAct::class.java)
                        .putExtra("load_from", 203)
                )
            }

            btnLogin.setOnClickListener {
                // The sheet cannot be dismissed by back or outside taps; the tag keeps the login
                // and register sheets apart in the fragment manager.
                BottomSheetLoginRegister.newInstance(DialogLoginState.LOGIN).apply {
                    isCancelable = false
                }.show(supportFragmentManager, "LOGIN")
            }

            btnRegister.setOnClickListener {
                BottomSheetLoginRegister.newInstance(DialogLoginState.REGISTER).apply {
                    isCancelable = false
                }.show(supportFragmentManager, "REGISTER")
            }
        }
    }

    private fun initView() {
        if (intent != null && intent.hasExtra("load_from")) {
            loadFrom = intent.getIntExtra("load_from", 0)
            // Only the value 3 shows the password-changed message; any other value is stored and
            // nothing more happens.
            if (loadFrom == 3) {
                val viewLayout = findViewById<View>(android.R.id.content)
                val message = getString(R.string.message_passwod_successfulle_changed)
                snackBar(viewLayout, message)
            }
        }
    }

    /**
     * Hashes each signing certificate with the "SHA" digest and Base64-encodes the result, giving
     * one string per certificate. Any exception, including a missing algorithm or an unknown
     * package, is logged and gives an empty list.
     */
    private fun getApplicationSignature(packageName: String = this.packageName): List<String> {
        try {

            val signatures: MutableList<String> = mutableListOf()
            val digestSHA = "SHA"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo

                // With several signers the current signer set is hashed; with one signer the
                // certificate history is hashed instead, which also holds certificates from
                // earlier key rotations.
                if (signingInfo.hasMultipleSigners()) {
                    signatures += signingInfo
                        .apkContentsSigners
                        .map { signature ->
                            val digest = MessageDigest.getInstance(digestSHA)
                            digest.update(signature.toByteArray())
                            digest.digest().bytesToHex()
                        }
                } else {
                    signatures += signingInfo
                        .signingCertificateHistory
                        .map { signature ->
                            val digest = MessageDigest.getInstance(digestSHA)
                            digest.update(signature.toByteArray())
                            digest.digest().bytesToHex()
                        }
                }
            } else {
                // Before API 28 only the older GET_SIGNATURES flag is available; a null array
                // throws and ends in the empty list.
                val signaturesInfo = packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    .signatures!!

                signatures += signaturesInfo
                    .map {
                        val digest = MessageDigest.getInstance(digestSHA)
                        digest.update(it.toByteArray())
                        digest.digest().bytesToHex()
                    }
            }

            return signatures
        } catch (e: NoSuchAlgorithmException) {
            Log.e("KEY_HASH", "printHashKey()", e)
        } catch (e: Exception) {
            Log.e("KEY_HASH", "printHashKey()", e)
        }

        return listOf()
    }

    // Despite the name, this returns the Base64 encoding of the bytes
    private fun ByteArray.bytesToHex(): String {
        // Base64.DEFAULT wraps long output and adds a trailing line break, so each returned string
        // ends with a newline.
        val base64Encode = Base64.encode(this, Base64.DEFAULT)
        return String(base64Encode)
    }

    override fun onDestroy() {
        // Both this callback and the coroutine are lateinit, so this needs setupUI to have run.
        activityIntroBinding.introPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        // The scope is not tied to the activity lifecycle, so without this cancel the loop would
        // keep moving a pager whose activity is gone.
        if (coroutineScope.isActive) {
            coroutineScope.cancel()
        }

        super.onDestroy()
    }

}
