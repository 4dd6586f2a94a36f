package mam.reader.ilibrary.dialog

import android.content.Context
import android.widget.Button
import mam.reader.elibraryuhafiz.R

/**
 * Small dialog telling the user a feature is not available yet; its close button dismisses it.
 */
class ComingSoonDialog(context: Context) : DialogBuilder<ComingSoonDialog>(context) {

    override val layout get() = R.layout.dialog_comingsoon

    private val closeButton: Button = findView(R.id.btn_close)

    fun setCloseButtonClick(): ComingSoonDialog {
        closeButton.setOnClickListener { hide() }
        return this
    }
}
