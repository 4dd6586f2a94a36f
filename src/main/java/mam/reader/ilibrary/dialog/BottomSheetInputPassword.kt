/*
 * Asks for a password in a non-cancelable bottom sheet and passes it to a listener once at least
 * eight characters are entered. It takes no arguments, and the listener must be set before the
 * view is created. A text-change subscription kept in compositeDisposable enables the next button
 * and swaps its background as the length crosses eight; onDestroy clears it.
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
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.DialogBottomSheetInputPasswordBinding

class BottomSheetInputPassword : BottomSheetDialogFragment() {

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    private var compositeDisposable = CompositeDisposable()

    interface OnClickListener {
        fun onCancel()
        fun onYes(password: String)
    }


    private val binding by viewBinding<DialogBottomSheetInputPasswordBinding>(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()
        isCancelable = false

        // textChanges emits the current text on subscribe, so the button starts disabled for an
        // empty field. With 7 characters it stays inactive, and the 8th enables it. Errors are
        // ignored.
        val observable = RxTextView.textChanges(binding.etPassword)
            .map { it.toString() }
            .subscribe(
                {
                    binding.btnNext.isEnabled = it.length >= 8
                    if (it.length >= 8) {
                        binding.btnNext.setBackgroundResource(R.drawable.button_primary_round)
                    } else {
                        binding.btnNext.setBackgroundResource(R.drawable.button_inactive_round)
                    }
                }, {}
            )
        compositeDisposable.add(observable)

        binding.btnNext.setOnClickListener {
            // The click path does not recheck the length: any non-empty text goes to onYes
            // unchanged, and neither button dismisses the sheet.
            if (binding.etPassword.text?.length == 0) {
                binding.etPassword.error = getString(R.string.message_data_is_empty)
            } else {
                listener.onYes(binding.etPassword.text.toString())
            }
        }

        binding.btnBack.setOnClickListener {
            listener.onCancel()
        }

    }

    override fun onDestroy() {
        // Clearing disposes the subscription but keeps the container usable.
        compositeDisposable.clear()
        reclaimMemory()
        super.onDestroy()
    }
}
