/*
 * Shows a bottom sheet that cannot be cancelled and asks to send a forgotten-password request for
 * an email address passed in its arguments. The confirm button calls the fragment-scoped
 * AuthViewModel, and getResponse observes that view model's response. Code -1 turns the spinner
 * and the button state on or off, and any other code is handed to the listener unchanged. The
 * caller builds it with newInstance, sets the listener with setListener and then shows it. Nothing
 * in this class dismisses the sheet after a result arrives.
 */
package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.reclaimMemory
import com.github.ybq.android.spinkit.style.Circle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.DialogBottomSheetBinding
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class BottomSheetForgotPassword : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(title: String, description: String, btnYes: String, btnClose: String, email: String): BottomSheetForgotPassword {
            val bundle = Bundle()
            val fragment = BottomSheetForgotPassword()
            bundle.putString("extra_title", title)
            bundle.putString("extra_description", description)
            bundle.putString("extra_yes", btnYes)
            bundle.putString("extra_close", btnClose)
            bundle.putString("extra_email", email)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }

    private var title: String? = null
    private var description: String? = null
    private var btnYesLabel: String? = null
    private var btnClose: String? = null
    private var email: String? = null

    /**
     * The view model is scoped to this fragment, so it and its response live as long as the sheet
     * does.
     */
    private val viewModel: AuthViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding: DialogBottomSheetBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val intentExtra = requireArguments()
        title = intentExtra.getString("extra_title")
        description = intentExtra.getString("extra_description")
        btnYesLabel = intentExtra.getString("extra_yes")
        btnClose = intentExtra.getString("extra_close")
        email = intentExtra.getString("extra_email")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the framework recreates (after a rotation) has lost its listener: it
        // closes, and its screen offers it again.
        if (!::listener.isInitialized) return dismiss()
        isCancelable = false
        // The observer is registered only after the listener check, because it calls the listener.
        // Returning through dismiss keeps a sheet without a listener from observing or wiring its
        // buttons.
        getResponse()

        with(binding) {
            tvTitle.text = title
            tvDescription.text = description
            btnYes.text = btnYesLabel
            btnCancel.text = btnClose

            // Each tap starts a new request. While code -1 reports true, the button is disabled,
            // so repeated taps are blocked until it reports false.
            btnYes.setOnClickListener { viewModel.forgotPassword(5, email.toString()) }
            btnCancel.setOnClickListener { listener.onCancel() }
        }
    }

    private fun getResponse() {
        // The view lifecycle is used as the lifecycle owner, so the observer is removed together
        // with this fragment's view.
        viewModel.response.observe(viewLifecycleOwner) { response ->
            when (response.code) {

                // code -1 carries the loading state as a Boolean
                -1 -> {
                    // The cast throws if a code -1 payload is not a Boolean. For true,
                    // isLoading(true) sets the white round background, then
                    // setRenewButtonEnabled(false) replaces it with button_primary_inactive. The
                    // button ends up disabled and inactive-looking, with white text and the
                    // spinner. For false, both calls set button_primary and enable the button.
                    if (response.response as Boolean) {
                        isLoading(true)
                        setRenewButtonEnabled(false)
                    } else {
                        isLoading(false)
                        setRenewButtonEnabled(true)
                    }
                }

                else -> { listener.onLoadCompleted(response) }

            }
        }
    }

    /**
     * This changes only the background and the enabled flag. The text color and the spinner
     * drawable are left to isLoading.
     */
    private fun setRenewButtonEnabled(isEnabled: Boolean) {
        with(binding) {
            if (isEnabled) {
                btnYes.isEnabled = true
                btnYes.setBackgroundResource(R.drawable.button_primary)
            } else {
                btnYes.isEnabled = false
                btnYes.setBackgroundResource(R.drawable.button_primary_inactive)
            }
        }
    }

    private fun isLoading(state: Boolean) {
        if (state) {
            with(binding) {
                val scale = resources.getDimension(R.dimen.distance_0_3)
                val width = resources.getDimension(R.dimen.distance_25dp)
                val circle = Circle().apply {
                    setScale(scale)
                    setColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                    // setCompoundDrawables uses the bounds already set on the drawable, so the
                    // spinner needs these bounds to have a size. Width is used for both sides,
                    // which makes it square.
                    setBounds(0,0, width.toInt(), width.toInt())
                    start()
                }

                btnYes.isEnabled = false
                btnYes.setBackgroundResource(R.drawable.button_white_round_primary)
                btnYes.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                btnYes.setCompoundDrawables(circle, null, null, null)
            }
        } else {
            // Clearing the compound drawables removes the Circle built in the loading branch. A
            // new one is built every time loading is true.
            binding.btnYes.apply {
                isEnabled = true
                setBackgroundResource(R.drawable.button_primary)
                setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                setCompoundDrawables(null, null, null, null)
            }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }

    /**
     * Unlike the confirm sheet, there is no onYes here, because the yes button goes to the view
     * model. onLoadCompleted receives every response whose code is not -1.
     */
    interface OnClickListener {
        fun onLoadCompleted(response: ResponseHelper)
        fun onCancel()
    }
}
