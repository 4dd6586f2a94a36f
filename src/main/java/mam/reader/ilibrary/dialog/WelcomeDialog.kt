/*
 * Fills a welcome dialog's icon, title, message and positive button through chained setters, each
 * returning the same instance. The views are found by id when the dialog is built. A null title or
 * message falls back to a string resource. The icon is loaded from a URL with Glide. The positive
 * button is tinted with the primary color at construction, and a click runs the optional closure,
 * hides the dialog and then calls reclaimMemory.
 */
package mam.reader.ilibrary.dialog

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.reclaimMemory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import mam.reader.elibraryuhafiz.R

class WelcomeDialog(context: Context) : DialogBuilder<WelcomeDialog>(context) {
    interface Closure {
        fun exec()
    }

    private var dialogIcon: ImageView = findView(R.id.dialog_icon)
    private var dialogTitle: TextView = findView(R.id.dialog_title)
    private var dialogMessage: TextView = findView(R.id.dialog_message)
    private var positiveButton : Button? = null
    private var mContext : Context = context

    init{
        isCancelable = true
        positiveButton = findView(R.id.btDialogYes)
        setPositiveButtonBackGroundColor()
    }

    override val layout get() = R.layout.dialog_welcome

    fun setDialogBodyBackground(url: String?): WelcomeDialog {
        // Disk and memory caching are both off, so each call fetches the URL again; a failed load
        // shows the default logo instead.
        Glide.with(mContext)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.drawable.ic_moco_edoo_logo_default)
            .into(dialogIcon)
        return this
    }

    fun setDialogTitle(title: String?): WelcomeDialog {
        if(title != null)
            dialogTitle.text = title
        else
            dialogTitle.text = mContext.getString(R.string.label_welcome)
        return this
    }

    fun setDialogMessage(message: String?): WelcomeDialog {
        if(message != null)
            dialogMessage.text = message
        else
            dialogMessage.text = mContext.getString(R.string.label_welcome_desc)
        return this
    }

    /**
     * Each call replaces the earlier listener; a null closure still hides the dialog and reclaims
     * memory.
     */
    fun setPositiveButtonClick(closure: WelcomeDialog.Closure?): WelcomeDialog {
        positiveButton!!.setOnClickListener {
            closure?.exec()
            hide()
            reclaimMemory()
        }
        return this
    }

    private fun setPositiveButtonBackGroundColor(): WelcomeDialog {
        positiveButton?.also {
            // API 29 and above take a BlendModeColorFilter, older versions the PorterDuff
            // overload; both use SRC_IN, keeping the background's shape filled with the primary
            // color resolved from the app context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.getBackground().setColorFilter(BlendModeColorFilter(ContextCompat.getColor(MocoApp.getAppContext(),
                    R.color.mocoColorPrimary), BlendMode.SRC_IN))
            } else{
                it.getBackground().setColorFilter(ContextCompat.getColor(MocoApp.getAppContext(),
                    R.color.mocoColorPrimary), PorterDuff.Mode.SRC_IN)
            }
        }
        return this
    }

    fun setPositiveButtonText(text : String) : WelcomeDialog{
        positiveButton?.text = text
        return this
    }
}
