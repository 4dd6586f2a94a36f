/*
 * Collects text in a bottom sheet and hands it, with the caller's loadFrom value, to a listener.
 * newInstance packs the prefill text and loadFrom into the arguments, onCreateView reads them, and
 * onViewCreated prefills the field, raises the keyboard and wires the send button. Unlike the
 * other sheets, it stays cancelable and works without a listener. While a listener is set, it
 * hears onDialogDestroy on every view teardown, configuration changes included.
 */
package mam.reader.ilibrary.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.DialogBottomSheetInputBinding

class BottomSheetInput : BottomSheetDialogFragment() {

    private val binding by viewBinding<DialogBottomSheetInputBinding>(CreateMethod.INFLATE)
    private var mText: String = ""
    /**
     * The -1 lasts only until onCreateView, because getInt without a default returns 0 for a
     * missing key.
     */
    private var mLoadFrom: Int = -1
    /**
     * Set by the caller; calls are skipped while it is unset, as after the fragment is recreated.
     */
    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    interface OnClickListener {
        fun onSend(text: String, loadFrom: Int)
        fun onDialogDestroy()
    }

    companion object {
        fun newInstance(text: String, loadFrom: Int,): BottomSheetInput {
            val f = BottomSheetInput()
            f.arguments = bundleOf(
                "extra-text" to text,
                "extra-load-from" to loadFrom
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
            mText = arg.getString("extra-text", "")
            mLoadFrom = arg.getInt("extra-load-from")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mText.isNotEmpty()) {
            binding.etComment.setText(mText)
        }

        binding.etComment.requestFocus()
        // Focus is requested first so that the always-visible soft input mode has a field to type
        // into.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // From API 30 the root gets bottom padding equal to the keyboard height; for example, an
        // 800 px keyboard gives 800 px of padding, which keeps the field above it. The insets are
        // returned unconsumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setOnApplyWindowInsetsListener { view, insets ->
                val ime = insets.getInsets(WindowInsets.Type.ime())
                view.setPadding(0, 0, 0, ime.bottom)
                insets
            }
        }



        binding.btnSend.setOnClickListener {
            // Only an empty string is rejected, so " " is sent as it is, and the sheet stays open
            // after sending.
            if (binding.etComment.text.toString().isEmpty()){
                binding.etComment.error = getString(R.string.message_data_is_empty)
            } else {
                if (::listener.isInitialized) {
                    listener.onSend(binding.etComment.text.toString(), mLoadFrom)
                }
            }
        }
    }

    override fun onDestroyView() {
        if (::listener.isInitialized) {
            listener.onDialogDestroy()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }
}
