/*
 * Builds its content view from a subclass, runs the subclass setup and then colours the status
 * bar. onCreate calls setLayout, setupUI and configureStatusBar in that order, so a toolbar
 * registered through setupToolbar inside setupUI is already stored when the status bar is
 * configured. The status bar takes the colour resource from statusBarColor, or the toolbar's
 * background colour when that returns 0.
 */
package com.zalvivio.core.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zalvivio.core.utils.reclaimMemory
import com.bumptech.glide.Glide

/**
 * Base activity to init view binding in child, example how to use it
 *
 *  class MyActivity : BaseBindingActivity() {
 *
 *     private lateinit var binding: ActivityMyBinding
 *
 *     override fun setLayout(): View {
 *         binding = ActivityMyBinding.inflate(layoutInflater)
 *         return binding.root
 *     }
 *
 *     override fun setupUI(savedInstanceState: Bundle?) {
 *
 *     }
 *
 *     override fun statusBarColor(): Int {
 *         return // color resource of status bar
 *     }
 *  }
 *
 */
abstract class BaseBindingActivity : AppCompatActivity() {

    abstract fun setLayout(): View

    abstract fun setupUI(savedInstanceState: Bundle?)

    /**
     * Returns a colour resource id for the status bar; 0 skips it and lets configureStatusBar take
     * the colour from the toolbar instead.
     */
    abstract fun statusBarColor(): Int

    /**
     * Null until setupToolbar finds a view; only configureStatusBar reads it.
     */
    private var toolbar: Toolbar? = null

    private var subtitles: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayout())
        setupUI(savedInstanceState)
        configureStatusBar()
    }

    override fun onDestroy() {
        Glide.get(this).clearMemory()
        super.onDestroy()
        reclaimMemory()
    }

    private fun configureStatusBar() {
        if (statusBarColor() != 0) {
            val sdkInt = Build.VERSION.SDK_INT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The resource id is resolved to an actual colour here, so the comparison below is
            // against a colour value, not the id.
            window.statusBarColor = ContextCompat.getColor(this, statusBarColor())
            // A white bar gets dark icons.
            if (window.statusBarColor == Color.WHITE) {
                if (sdkInt >= Build.VERSION_CODES.R) {
                    val controller = window.decorView.windowInsetsController
                    if (controller != null) {
                        controller.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                } else {
                    // Below API 30 the flag is assigned rather than combined, so it replaces every
                    // other system UI visibility flag on the decor view.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        } else {
            if (toolbar != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val backgroundDrawable = toolbar?.background
                // setupToolbar sets the background through setBackgroundColor, which leaves a
                // ColorDrawable, so this cast holds for a toolbar configured there.
                val color = (backgroundDrawable as ColorDrawable).color
                // Only a toolbar colour equal to -1 gets dark status bar icons and is copied to
                // the status bar; any other toolbar colour leaves the status bar colour unchanged.
                if (color == -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val controller = window.decorView.windowInsetsController
                        if (controller != null) {
                            controller.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    } else {
                        window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    window.statusBarColor = color
                }
            }
        }
    }

    /**
     * container is the toolbar's view id; backgroundColor is a colour resource id resolved through
     * ContextCompat. Must be called from setupUI for the toolbar to affect the status bar.
     */
    fun setupToolbar(
        container: Int,
        isBackButton: Boolean,
        title: String,
        backgroundColor: Int,
        elevation: Float
    ) {
        // findViewById returns null when container isn't in the layout, and the whole apply block
        // is then skipped.
        toolbar = findViewById(container)
        toolbar?.apply {
            setNavigationOnClickListener { onBackPressed() }
            this.title = title
            subtitles?.let { subtitle = it }
            this.elevation = elevation
            setBackgroundColor(
                ContextCompat.getColor(this@BaseBindingActivity.applicationContext, backgroundColor)
            )
            // The toolbar becomes the support action bar, so supportActionBar is non-null on the
            // next line and the up arrow follows isBackButton.
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(isBackButton)
        }
    }
}
