/*
 * Both the inflated view and the Dialog are created lazily, so construction costs nothing until a
 * view lookup, show(), hide() or an isCancelable change. The first findView inflates the layout,
 * and the first dialog access wraps that same view.
 */
package mam.reader.ilibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

/**
 * Base of the app's small custom dialogs: a subclass names its layout and finds its views in it;
 * the view is inflated on the first lookup and shown in a plain dialog. Setters return the
 * subclass (T) so calls chain.
 */
abstract class DialogBuilder<T : DialogBuilder<T>>(private val context: Context) {

    /**
     * Read on first inflation; a subclass must return it without relying on its own stored fields,
     * which may not be set yet.
     */
    abstract val layout: Int

    /**
     * Inflated without a parent, once; every findView searches this single instance.
     */
    private val contentView: View by lazy { LayoutInflater.from(context).inflate(layout, null, false) }

    private val dialog: Dialog by lazy {
        Dialog(context).apply {
            // A window feature has to be requested before content is added, so this line must stay
            // ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(contentView)
            // A transparent window background means only the layout's own background is drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    var isCancelable: Boolean = true
        set(value) {
            field = value
            // Touching dialog here creates it if it does not exist yet.
            dialog.setCancelable(value)
        }

    fun <V : View> findView(id: Int): V = contentView.findViewById(id)

    @Suppress("UNCHECKED_CAST")
    fun show(): T {
        dialog.show()
        // The unchecked cast holds because T is bound to the subclass itself.
        return this as T
    }

    fun hide() {
        // Returns Unit, so it ends a call chain; called before show() it creates the dialog just
        // to dismiss it.
        dialog.dismiss()
    }
}
