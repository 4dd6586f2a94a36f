/*
 * Gives the player screens one start-up order: the subclass's view becomes the content, then
 * setupUI runs with the saved state, then the status bar is coloured if the subclass asked for it.
 * setupToolbar is a helper the subclass calls after its layout is set, since it finds the toolbar
 * by id.
 */
package com.android.amplayer.baseview

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

/**
 * Base of the audio player's screens; the mDLS bar (DLSUtils) is set up on it as on BaseBindingActivity.
 * The content view comes from setLayout(), then setupUI() runs, as in BaseBindingActivity.
 */
abstract class AMPBaseBindingActivity : AppCompatActivity() {

    abstract fun setLayout(): View

    abstract fun setupUI(savedInstanceState: Bundle?)

    /** A colour resource id for the status bar, or 0 to leave it as the theme sets it. */
    abstract fun statusBarColor(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayout())
        setupUI(savedInstanceState)
        // statusBarColor() is called twice, so it has to return the same id both times; 0 leaves
        // the theme's colour.
        if (statusBarColor() != 0) {
            window.statusBarColor = ContextCompat.getColor(this, statusBarColor())
        }
    }

    /**
     * container is the toolbar's view id; backgroundColor is a colour resource id.
     */
    fun setupToolbar(
        container: Int,
        isBackButton: Boolean,
        title: String?,
        backgroundColor: Int,
        elevation: Float
    ) {
        // findViewById gives null when the layout has no view with this id, and all of the setup
        // below is then skipped.
        val toolbar: Toolbar? = findViewById(container)
        toolbar?.apply {
            // The navigation click goes back; the up arrow is shown only when isBackButton is
            // true.
            setNavigationOnClickListener { onBackPressed() }
            this.title = title
            this.elevation = elevation
            setBackgroundColor(ContextCompat.getColor(this@AMPBaseBindingActivity, backgroundColor))
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(isBackButton)
        }
    }
}
