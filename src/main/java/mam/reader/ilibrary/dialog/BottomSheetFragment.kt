/*
 * Shows a confirmation bottom sheet that back press and outside taps cannot close, and reports a
 * yes or cancel choice to a listener. newInstance stores the four strings in the arguments,
 * onCreateView copies them into fields, and onViewCreated binds them to the views and wires both
 * buttons. The listener must be set before the view is created. The answered flag is set by either
 * button, so onDestroyView reports onCancel only for a sheet that closes without a choice.
 */
package mam.reader.ilibrary.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mam.reader.ilibrary.databinding.DialogBottomSheetBinding

class BottomSheetFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding<DialogBottomSheetBinding>(CreateMethod.INFLATE)
    private var title: String = ""
    private var description: String = ""
    private var btnYes: String = ""
    private var btnNo: String = ""
    private lateinit var listener: OnClickListener
    private var answered = false
    fun setListener(listener: OnClickListener) { this.listener = listener }

    interface OnClickListener {
        fun onCancel()
        fun onYes()
    }

    companion object {
        /**
         * The strings go into the arguments so they survive recreation, unlike the listener, which
         * only setListener supplies.
         */
        fun newInstance(
            title: String,
            description: String,
            btnYes: String,
            btnNo: String,
        ): BottomSheetFragment {
            val f = BottomSheetFragment()
            f.arguments = bundleOf(
                "extra-title" to title,
                "extra-desc" to description,
                "extra-yes" to btnYes,
                "extra-no" to btnNo
            )
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the sheet was built without newInstance, and a missing key
        // reads as an empty string.
        requireArguments().also { arg ->
            title = arg.getString("extra-title", "")
            description = arg.getString("extra-desc", "")
            btnYes = arg.getString("extra-yes", "")
            btnNo = arg.getString("extra-no", "")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()
        isCancelable = false

        // Only the title is parsed as HTML, so "<b>Delete</b>" shows a bold "Delete"; the
        // description shows tags literally.
        binding.tvTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvDescription.text = description
        binding.btnYes.text = btnYes
        binding.btnCancel.text = btnNo

        // Neither click handler dismisses the sheet.
        binding.btnYes.setOnClickListener {
            answered = true
            listener.onYes()
        }

        binding.btnCancel.setOnClickListener {
            answered = true
            listener.onCancel()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog can never be made cancelable, whatever callers request
        return object : BottomSheetDialog(requireActivity(), theme) {
            /**
             * Both overrides replace any argument with false, so the isCancelable = false set in
             * onViewCreated and any later call both leave the dialog non-cancelable.
             */
            override fun setCancelable(cancelable: Boolean) {
                super.setCancelable(false)
            }

            override fun setCanceledOnTouchOutside(cancelable: Boolean) {
                super.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onDestroyView() {
        // onCancel fires here only when the sheet goes away unanswered and is not being recreated.
        if (::listener.isInitialized && !answered && activity?.isChangingConfigurations != true) {
            listener.onCancel()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }
}
