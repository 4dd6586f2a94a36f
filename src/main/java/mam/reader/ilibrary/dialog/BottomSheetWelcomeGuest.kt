/*
 * Shows a bottom sheet with a title, a description and one close button, whose press goes to the
 * listener's onClose. newInstance stores the texts under TITLE, DESCRIPTION and BTN_NO, and
 * onCreateView loads them into fields before it returns the binding's root. onViewCreated fills
 * the views from those fields, so it depends on running second. The layout holds two buttons:
 * btnYes is hidden, and btnCancel carries the BTN_NO text.
 */
package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mam.reader.ilibrary.databinding.DialogBottomSheetBinding

class BottomSheetWelcomeGuest : BottomSheetDialogFragment() {
    private val binding: DialogBottomSheetBinding by viewBinding(CreateMethod.INFLATE)
    private var title: String = ""
    private var description: String = ""
    private var btnNo: String = ""
    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    interface OnClickListener {
        fun onClose()
    }

    companion object {
        fun newInstance(
            title: String, description: String, btnNo: String,
        ): BottomSheetWelcomeGuest {
            val bottomSheetWelcomeGuest = BottomSheetWelcomeGuest()

            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("DESCRIPTION", description)
            bundle.putString("BTN_NO", btnNo)
            bottomSheetWelcomeGuest.arguments = bundle

            return bottomSheetWelcomeGuest
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A key absent from the arguments leaves its text empty; for example, an instance without
        // BTN_NO shows a blank button.
        requireArguments().apply {
            title = getString("TITLE", "")
            description = getString("DESCRIPTION", "")
            btnNo = getString("BTN_NO", "")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()

        binding.apply {
            tvTitle.text = title
            tvDescription.text = description
            // GONE rather than INVISIBLE also frees the space btnYes would take, which leaves
            // btnCancel as the only action.
            btnYes.visibility = View.GONE
            btnCancel.text = btnNo

            // This press does not dismiss the sheet either; it stays until onClose closes it or
            // the user cancels it.
            btnCancel.setOnClickListener { listener.onClose() }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }
}
