/*
 * Shows an information bottom sheet with a title, a description and one close button, reusing the
 * confirmation sheet's layout with its yes button hidden. newInstance stores the three strings in
 * the arguments, onCreateView reads them back and onViewCreated binds them, so setListener must be
 * called before the view is created. The listener hears onCancel only from the close button, and
 * teardown reports nothing.
 */
package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mam.reader.ilibrary.databinding.DialogBottomSheetBinding

class BottomSheetInfo : BottomSheetDialogFragment() {

    private val binding by viewBinding<DialogBottomSheetBinding>(CreateMethod.INFLATE)
    private var title: String = ""
    private var description: String = ""
    private var btnClose: String = ""

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    interface OnClickListener {
        fun onCancel()
    }

    companion object {
        fun newInstance(
            title: String,
            description: String,
            btnCloseLabel: String,
        ): BottomSheetInfo {
            val f = BottomSheetInfo()
            // These keys must match the ones read in onCreateView; the description key here is
            // "extra-description", not the "extra-desc" that the confirmation sheet uses.
            f.arguments = bundleOf(
                "extra-title" to title,
                "extra-description" to description,
                "extra-close" to btnCloseLabel
            )
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireArguments().also { arg ->
            title = arg.getString("extra-title", "")
            description = arg.getString("extra-description", "")
            btnClose = arg.getString("extra-close", "")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()
        // No custom dialog is built here, so this flag alone keeps back press and outside taps
        // from closing the sheet.
        isCancelable = false

        // The title is set as plain text, so HTML tags show literally.
        binding.tvTitle.text = title
        binding.tvDescription.text = description
        binding.btnCancel.text = btnClose
        binding.btnYes.visibility = View.GONE

        binding.btnCancel.setOnClickListener {
            listener.onCancel()
        }

    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }
}
