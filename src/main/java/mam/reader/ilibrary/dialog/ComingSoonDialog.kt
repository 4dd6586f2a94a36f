/*
 * A DialogBuilder subclass with a single button; callers chain setCloseButtonClick() and then
 * show().
 */
package mam.reader.ilibrary.dialog

import android.content.Context
import android.widget.Button
import mam.reader.elibraryuhafiz.R

/**
 * "Coming soon" notice for features not available yet; its close button dismisses it.
 */
class ComingSoonDialog(context: Context) : DialogBuilder<ComingSoonDialog>(context) {

    private val closeButton: Button = findView(R.id.btn_close)

    /**
     * A getter rather than a stored value: closeButton's initializer runs first and already
     * inflates the layout, when a backing field here would still be 0.
     */
    override val layout get() = R.layout.dialog_comingsoon

    fun setCloseButtonClick(): ComingSoonDialog {
        closeButton.setOnClickListener { hide() }
        return this
    }
}
