/*
 * Runs a camera QR scanner and returns the first decoded text to the calling activity as the
 * "qrcode" extra with RESULT_OK. The scanner is built in setupUI, its preview starts in onResume
 * and on each tap of the scanner view, and its resources are released in onPause. setupUI must
 * have run before onResume, or the non-null assertions on mCodeScanner throw.
 */
package mam.reader.ilibrary.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.view.BaseBindingActivity
import com.budiyev.android.codescanner.CodeScanner

import mam.reader.ilibrary.databinding.ActivityScanQrBinding

class ScanQrAct : BaseBindingActivity() {
    private val binding: ActivityScanQrBinding by viewBinding(CreateMethod.INFLATE)
    private var mCodeScanner: CodeScanner? = null

    override fun setLayout(): View = binding.root

    override fun statusBarColor() = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        mCodeScanner = CodeScanner(this, binding.scannerView)

        mCodeScanner!!.setDecodeCallback { result ->
            runOnUiThread {
                val intent = Intent()
                intent.putExtra("qrcode", result.text)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        mCodeScanner!!.setErrorCallback { error ->
            runOnUiThread {
                Toast.makeText(this@ScanQrAct, "Camera error : " + error.message, Toast.LENGTH_SHORT).show()
            }
        }

        binding.scannerView.setOnClickListener {
            mCodeScanner!!.startPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        mCodeScanner!!.startPreview()
    }

    override fun onPause() {
        // Resources are released before super.onPause, and onResume starts the preview again.
        mCodeScanner!!.releaseResources()
        super.onPause()
    }
}
