package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mam.reader.ilibrary.databinding.DialogBottomSheetQrcodeBinding

/**
 * Non-cancelable sheet that shows a title and a single action, reported through onChoose.
 */
class BottomSheetQrCode : BottomSheetDialogFragment() {
    interface OnClickListener {
        fun onChoose()
    }

    companion object {
        /**
         * Only a title and a button label are stored; there is no description argument.
         */
        fun newInstance(title: String, btnYes: String) : BottomSheetQrCode {
            val bottomSheetOk = BottomSheetQrCode()

            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("BTN_YES", btnYes)
            bottomSheetOk.arguments = bundle

            return bottomSheetOk
        }
    }

    private val binding: DialogBottomSheetQrcodeBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }
    private var title: String = ""
    private var btnYesText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        requireArguments().apply {
            title = getString("TITLE", "")
            btnYesText = getString("BTN_YES", "")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()

        // Back press and outside taps cannot dismiss the sheet, so once the listener is set the
        // onChoose button is the only way out this code provides.
        isCancelable = false
        binding.apply {
            tvTitle.text = title

            // The shared layout's yes button is hidden and the cancel button carries the action
            // label instead, with its divider forced visible.
            vLineBtnCancel.visibility = View.VISIBLE
            btnYes.visibility = View.GONE
            btnCancel.text = btnYesText

            btnCancel.setOnClickListener { listener.onChoose() }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }
}
