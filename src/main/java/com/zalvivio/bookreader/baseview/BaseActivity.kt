/*
 * Base activity that inflates a ViewBinding through the subclass's bindingInflater, shows it, runs
 * setup, and then styles the status bar. Because setup runs first, a subclass that calls
 * setupToolbar inside it lets the toolbar branch of onCreate see the toolbar. The binding is only
 * valid between onCreate and onDestroy; reading binding outside that window throws.
 */
package com.zalvivio.bookreader.baseview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.zalvivio.bookreader.utils.reclaimMemory

abstract class BaseActivity<viewBinding : ViewBinding> : AppCompatActivity() {
    private var _binding: viewBinding? = null
    protected val binding get() = _binding!!
    abstract val bindingInflater: (LayoutInflater) -> viewBinding
    protected abstract fun statusBarColor(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        setup(savedInstanceState)
        // A non-zero statusBarColor() is a color resource. Only android.R.color.white is actually
        // painted onto the status bar, with dark icons so they stay visible. Any other non-zero
        // value only adds the bar-background flag.
        if (statusBarColor() != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (statusBarColor() == android.R.color.white) {
                val currentapiVersion = Build.VERSION.SDK_INT
                window.statusBarColor = ContextCompat.getColor(this, statusBarColor())
                if (currentapiVersion >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        } else if (toolbar != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val color = (toolbar!!.background as ColorDrawable).color

            if (color == Color.WHITE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.statusBarColor = color
            }
        }
    }

    abstract fun setup(savedInstanceState: Bundle?)

    private var toolbar: Toolbar? = null
    private var subtitles: String? = null
    /**
     * backgroundColor is a color resource id resolved with ContextCompat, and the navigation
     * button triggers onBackPressed.
     */
    fun setupToolbar(
        toolbarId: Int,
        homeAsUp: Boolean,
        title: String,
        backgroundColor: Int,
        elevation: Float
    ) {
        toolbar = findViewById(toolbarId)

        toolbar?.apply {
            setNavigationOnClickListener { onBackPressed() }
            setTitle(title)
            subtitles?.let {
                subtitle = it
            }
            this.elevation = elevation
            setBackgroundColor(ContextCompat.getColor(applicationContext, backgroundColor))
            setSupportActionBar(this)
            this@BaseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(homeAsUp)
        }
    }


    /**
     * Drops the binding so the destroyed view hierarchy is no longer reachable through this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        reclaimMemory()
    }

}
