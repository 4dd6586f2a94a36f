/*
 * Shows a bottom sheet with a text field and two buttons that asks for a new value and hands the
 * trimmed text to a caller-supplied listener. newInstance stores the labels and validation
 * settings in the fragment arguments. The field type, hint and previous value are public
 * properties set directly on the instance, and setListener must be called before the view is
 * created. onViewCreated fills the views, then subscribes to text changes. Each edit is checked
 * against the previous value and the optional regex, and the result enables or disables Yes and
 * shows or clears the error.
 */
package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.text.InputType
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
import mam.reader.ilibrary.databinding.DialogBottomSheetWithEditTextBinding

class BottomSheetWithEditText : BottomSheetDialogFragment() {

    interface OnClickListener {
        fun onYes(textInput: String)
        fun onCancel()
    }

    /**
     * Not stored in the arguments, so like textHint and previousValue it must be set after
     * newInstance and before the view is created, and it falls back to its default if the fragment
     * is recreated.
     */
    var usingEditTextNumber: Boolean = false
    private val binding: DialogBottomSheetWithEditTextBinding by viewBinding(CreateMethod.INFLATE)

    private var title: String = ""
    private var subTitle: String = ""
    private var description: String = ""
    private var btnYesText: String = ""
    private var btnNoText: String = ""
    /**
     * Null when newInstance got no regex, since the key is then never written; the validator
     * treats a null regex as a match.
     */
    private var regexRules: String? = null
    private var regexInvalidMessage: String? = null
    private var isRegexNeedsValidate: Boolean = true

    var textHint: String = ""
    var previousValue: String = ""

    private val compositeDisposable = CompositeDisposable()

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = this.requireArguments()
        title = bundle.getString("TITLE", "")
        subTitle = bundle.getString("SUBTITLE", "")
        description = bundle.getString("DESCRIPTION", "")
        btnYesText = bundle.getString("BTN_YES", "")
        btnNoText = bundle.getString("BTN_NO", "")
        regexRules = bundle.getString("REGEX_RULES")
        regexInvalidMessage = bundle.getString("REGEX_INVALID_MESSAGE")
        // The default true matches the newInstance default when the key is absent.
        isRegexNeedsValidate = bundle.getBoolean("REGEX_NEEDS_VALIDATE", true)
        return binding.root
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) dismiss()

        isCancelable = false

        binding.tvTitle.text = title
        binding.tvSubtitle.text = subTitle
        binding.tvDesc.text = description
        binding.btnYes.text = btnYesText
        binding.btnNo.text = btnNoText
        binding.etInputText.inputType =
            if (usingEditTextNumber) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        // Set before the subscription, and skipInitialValue drops the current text, so the
        // prefilled value shows no error when the sheet opens.
        binding.etInputText.setText(previousValue)
        binding.tilAddText.hint = textHint.ifBlank { "" }

        // Yes stays disabled until an edit passes the check.
        setSaveButtonEnabled(false)

        // Input is accepted only when it differs from the previous value and, if required, matches the rules
        compositeDisposable.add(
            RxTextView.textChanges(binding.etInputText).skipInitialValue()
                .map {
                    // The elvis binds tighter than &&, so a changed blank entry always fails while
                    // validating. For example, with previousValue "abc" and rules "[0-9]+": "12"
                    // passes, "1a" fails because matches needs the whole text, and "abc" fails as
                    // unchanged. With validation off, any text that differs from the previous
                    // value passes, even blank text.
                    if (it.toString() != previousValue) {
                        if (isRegexNeedsValidate) {
                            it.isNotBlank() && regexRules?.toRegex()?.matches(it) ?: true
                        } else true
                    } else false
                }
                .subscribe(
                    {
                        if (it) {
                            setSaveButtonEnabled(true)
                            binding.tilAddText.isErrorEnabled = false
                            binding.tilAddText.error = null
                        } else {
                            setSaveButtonEnabled(false)
                            binding.tilAddText.isErrorEnabled = true
                            // Falls back to a fixed text when no message was passed.
                            binding.tilAddText.error = regexInvalidMessage ?: "Tidak sesuai"
                        }
                    },
                    {

                    }
                )
        )

        binding.btnYes.setOnClickListener {
            // Trimmed only here: "abc " differs from a previous "abc", so the button enables, yet
            // the listener receives "abc".
            listener.onYes(binding.etInputText.text.toString().trim())
        }

        binding.btnNo.setOnClickListener {
            listener.onCancel()
        }
    }

    private fun setSaveButtonEnabled(canSave: Boolean) {
        binding.btnYes.isEnabled = canSave
        // The background is swapped along with isEnabled, so the disabled state is also drawn.
        binding.btnYes.setBackgroundResource(
            if (canSave) R.drawable.button_primary_default else R.drawable.button_primary_inactive
        )
    }

    override fun onDestroy() {
        // Disposes the text-change subscription so it no longer updates the views.
        compositeDisposable.clear()
        reclaimMemory()
        super.onDestroy()
    }

    companion object {
        fun newInstance(
            title: String, subTitle: String, description: String,
            btnYes: String, btnNo: String,
            regexRules: String? = null,
            regexInvalidMessage: String? = null,
            isRegexNeedsValidate: Boolean = true
        ): BottomSheetWithEditText {
            val f = BottomSheetWithEditText()
            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("SUBTITLE", subTitle)
            args.putString("DESCRIPTION", description)
            args.putString("BTN_YES", btnYes)
            args.putString("BTN_NO", btnNo)
            // Null regex values are left out of the bundle, so onCreateView reads them back as
            // null.
            regexRules?.let { args.putString("REGEX_RULES", it) }
            regexInvalidMessage?.let { args.putString("REGEX_INVALID_MESSAGE", it) }
            args.putBoolean("REGEX_NEEDS_VALIDATE", isRegexNeedsValidate)
            f.arguments = args
            return f
        }
    }
}
