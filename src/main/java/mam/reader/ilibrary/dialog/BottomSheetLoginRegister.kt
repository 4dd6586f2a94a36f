/*
 * Shows a bottom sheet that offers Google sign-in or a move to the email login or register screen,
 * depending on the DialogLoginState stored in the fragment arguments. Google sign-in runs as a
 * chain: loginWithGoogle opens the sign-in screen or reuses a cached account, then
 * checkEmailGoogle, then getGoogleAccessToken. That last step trades the server auth code for an
 * access token over HTTP and passes it to AuthViewModel.loginGoogle. The result comes back through
 * the response LiveData observed in getResponse, and a matching organization id leads to doLogin.
 * Every failure path calls setButtonsEnabled(true), which reverses the disabling done when the
 * Google button is tapped.
 */
package mam.reader.ilibrary.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.reclaimMemory
import com.zalvivio.core.utils.toast
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import java.io.IOException
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.auth.LoginEmailAct
import mam.reader.ilibrary.auth.RegisterAct
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.DialogBottomSheetLoginRegisterBinding
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import mam.reader.ilibrary.webview.WebviewTermAct
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class BottomSheetLoginRegister : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView from the arguments bundle; because it is lateinit, any read before
     * onCreateView throws.
     */
    private lateinit var loginState: DialogLoginState
    private var accessToken: String? = null
    private var signInClient: GoogleSignInClient? = null
    /**
     * Becomes 24 only in checkEmailGoogle; logoutSocmeds acts only on that value, so it stays 0
     * until a Google account with a server auth code is handled.
     */
    private var loginType = 0
    /**
     * Scoped to this fragment and built by the shared factory; getResponse observes its response
     * stream and getGoogleAccessToken calls loginGoogle on it.
     */
    private val viewModel: AuthViewModel by viewModels {
        ViewModelFactory.getInstance()
    }
    /**
     * The delegate inflates the layout itself (CreateMethod.INFLATE), so onCreateView only returns
     * binding.root.
     */
    private val binding: DialogBottomSheetLoginRegisterBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * authId and email are filled from the Google account in checkEmailGoogle.
     */
    private var authId: String? = ""
    private var email: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // API 33 adds a typed getSerializable overload. If the argument is absent, the !! here or
        // the cast to a non-null type below throws.
        loginState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(STATE_KEY, DialogLoginState::class.java)!!
        } else {
            requireArguments().getSerializable(STATE_KEY) as DialogLoginState
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView sets the starting enabled state before listeners are attached, and getResponse
        // then begins observing login results.
        initView()
        initOnClick()
        getResponse()
    }

    private fun initView() {
        // The Facebook button is always hidden here, although setButtonsEnabled still restyles it.
        binding.btnFacebook.visibility = View.GONE
        // LOGIN enables the buttons at once. REGISTER shows the terms row and keeps the buttons
        // disabled until the checkbox is ticked.
        when (loginState) {
            DialogLoginState.LOGIN -> {
                binding.tvTitle.text = getString(R.string.label_login_options)
                binding.llAcceptTerms.visibility = View.GONE
                setButtonsEnabled(true)
            }
            DialogLoginState.REGISTER -> {
                binding.tvTitle.text = getString(R.string.label_register_options)
                binding.llAcceptTerms.visibility = View.VISIBLE
                setButtonsEnabled(false)
            }
            else -> {}
        }
    }

    private fun initOnClick() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        // Ticking or clearing the box enables or disables all three buttons together; the box is
        // only visible in REGISTER.
        binding.chkAcceptTerms.setOnCheckedChangeListener { _, isChecked ->
            setButtonsEnabled(isChecked)
        }
        binding.tvToc.setOnClickListener {
            startActivity(Intent(context, WebviewTermAct::class.java)
                .putExtra("load_from", 201))
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(Intent(context, WebviewTermAct::class.java)
                .putExtra("load_from", 203))
        }
        // The buttons stay disabled while Google sign-in runs; every failure branch below
        // re-enables them.
        binding.btnGoogle.setOnClickListener {
            setButtonsEnabled(false)
            loginWithGoogle()
        }
        binding.btnOther.setOnClickListener {
            // Opens the email login or register screen for the current state and then always
            // dismisses the sheet.
            when(loginState) {
                DialogLoginState.LOGIN -> {
                    startActivity(Intent(requireActivity(), LoginEmailAct::class.java))
                }
                DialogLoginState.REGISTER -> {
                    startActivity(Intent(requireActivity(), RegisterAct::class.java))
                }
                else -> {}
            }
            dismiss()
        }
    }

    private fun getResponse() {
        // The fragment itself is the lifecycle owner. Response codes other than 24 and 0 are
        // ignored.
        viewModel.response.observe(this) { response ->
            when (response.code) {
                // 24 is the same code passed to viewModel.loginGoogle; its payload is cast to
                // AuthResponse, so any other type throws ClassCastException.
                24 -> {
                    System.out.println("CHECK-EMAIL GOOGLE-SIGN")
                    val res = response.response as AuthResponse
                    // A null data object also fails this match and falls into the info popup
                    // branch.
                    if (res.data?.organizationId == LIBRARY_ORGANIZATION_ID) {
                        doLogin(res)
                    } else {
                        //jika username terdaftar tapi untuk aplikasi lain

                        val titlePopupInfo = if (loginState == DialogLoginState.LOGIN)
                        // LOGIN takes its title and message from string resources, while REGISTER
                        // uses inline text.
                        getString(R.string.login_blocked_not_registered_title)
                        else
                            "Daftar dengan Google"

                        val messagePopupInfo = if (loginState == DialogLoginState.LOGIN)
                            getString(R.string.login_blocked_not_registered_desc)
                        else
                            "Mohon maaf, akun Anda telah terdaftar pada aplikasi iLibrary yang lain."

                        val btnTitle = getString(R.string.label_close)

                        val bottomSheetInfo = BottomSheetInfo.newInstance(titlePopupInfo, messagePopupInfo, btnTitle)
                        // The popup cannot be cancelled, so only its onCancel listener closes it,
                        // which also re-enables the login buttons.
                        bottomSheetInfo.isCancelable = false
                        bottomSheetInfo.setListener(object : BottomSheetInfo.OnClickListener {
                            override fun onCancel() {
                                bottomSheetInfo.dismiss()
                                setButtonsEnabled(true)
                            }
                        })
                        bottomSheetInfo.show(requireActivity().supportFragmentManager, bottomSheetInfo.tag)
                    }
                }
                // Code 0 carries a plain String message, which is shown as a toast before the
                // buttons are unlocked.
                0 -> {
                    val message = response.response as String
                    requireActivity().toast(message)
                    setButtonsEnabled(true)
                }
            }
        }
    }

    internal fun setButtonsEnabled(isEnabled: Boolean) {
        // Posted to the UI thread so that OkHttp callback threads can call it; requireActivity
        // throws if the fragment is detached.
        requireActivity().runOnUiThread {
            val colorAccent =
                ContextCompat.getColor(requireActivity(), R.color.mocoColorButton)
            val colorInactive =
                ContextCompat.getColor(requireActivity(), R.color.colorGray)
            // The icons are loaded again on each call, tinted, and then set as the start compound
            // drawables of the Facebook and Other buttons.
            val facebook =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_moco_facebook)
            val email =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_moco_mail_login)
            // API 31 and up assign a PorterDuffColorFilter object, while older levels use the
            // setColorFilter(int, Mode) overload. In both cases enabled tints with mocoColorButton
            // and disabled tints with colorGray, using SRC_ATOP.
            if (Build.VERSION.SDK_INT >= 31) {
                val colorFilter: PorterDuffColorFilter = if (isEnabled) {
                    PorterDuffColorFilter(colorAccent, PorterDuff.Mode.SRC_ATOP)
                } else {
                    PorterDuffColorFilter(colorInactive, PorterDuff.Mode.SRC_ATOP)
                }
                facebook?.colorFilter = colorFilter
                email?.colorFilter = colorFilter
            } else {
                if (isEnabled) {
                    facebook?.setColorFilter(colorAccent, PorterDuff.Mode.SRC_ATOP)
                    email?.setColorFilter(colorAccent, PorterDuff.Mode.SRC_ATOP)
                } else {
                    facebook?.setColorFilter(colorInactive, PorterDuff.Mode.SRC_ATOP)
                    email?.setColorFilter(colorInactive, PorterDuff.Mode.SRC_ATOP)
                }
            }

            // For example, setButtonsEnabled(false) turns off all three buttons, swaps in the
            // inactive or disabled backgrounds, and makes the Other button text gray.
            binding.btnGoogle.isEnabled = isEnabled
            binding.btnGoogle
                .setBackgroundResource(if (isEnabled) R.drawable.button_primary_default else R.drawable.button_primary_inactive)

            binding.btnFacebook.isEnabled = isEnabled
            binding.btnFacebook
                .setBackgroundResource(if (isEnabled) R.drawable.button_white_round_primary else R.drawable.button_white_round_disabled)
            binding.btnFacebook
                .setCompoundDrawablesRelativeWithIntrinsicBounds(facebook, null, null, null)

            binding.btnOther.isEnabled = isEnabled
            binding.btnOther.setTextColor(if (isEnabled) colorAccent else colorInactive)
            binding.btnOther
                .setBackgroundResource(if (isEnabled) R.drawable.button_white_round_primary else R.drawable.button_white_round_disabled)
            binding.btnOther
                .setCompoundDrawablesRelativeWithIntrinsicBounds(email, null, null, null)
        }
    }

    //for google sign in
    private fun loginWithGoogle() {
        // The server auth code is required: checkEmailGoogle rejects an account that lacks one.
        // The ID token, email and profile are requested for the same client id.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(AppConfig.GOOGLE_CLIENT_ID)
            .requestIdToken(AppConfig.GOOGLE_CLIENT_ID)
            .requestEmail()
            .requestProfile()
            .build()
        signInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
        // An account that is already signed in skips the sign-in screen. If its serverAuthCode is
        // null, checkEmailGoogle reports a network error.
        val getAccount = GoogleSignIn.getLastSignedInAccount(requireActivity())
        if (getAccount == null) {
            loginWithGoogleLauncher.launch(signInClient?.signInIntent)
        } else {
            checkEmailGoogle(getAccount)
        }
    }

    //Google
    private val loginWithGoogleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK is treated as a cancel: it is logged and the buttons
            // are unlocked, with no toast.
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                if (data != null) {
                    val getGoogleSignInAccountResult =
                        Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                    // Only a non-null, successful result moves on. Otherwise its status code,
                    // status message and email are logged and a network error toast is shown.
                    if (getGoogleSignInAccountResult != null && getGoogleSignInAccountResult.isSuccess) {
                        checkEmailGoogle(getGoogleSignInAccountResult.signInAccount)
                    } else {
                        val statusCode = getGoogleSignInAccountResult?.status?.statusCode
                        val statusMessage = getGoogleSignInAccountResult?.status?.statusMessage
                        val email = getGoogleSignInAccountResult?.signInAccount?.email
                        log(
                            "GOOGLESIGNIN", """
                        GOOGLE SIGNIN ERROR:
                        STATUS: $statusCode
                        MESSAGE: $statusMessage
                        EMAIL LOGIN: $email
                    """.trimIndent()
                        )
                        requireContext().toast(getString(R.string.message_network_problem_occurred))
                        setButtonsEnabled(true)
                    }
                } else {
                    Log.e("GOOGLESIGNIN", "No data from intent")
                    requireContext().toast(getString(R.string.message_network_problem_occurred))
                    setButtonsEnabled(true)
                }
            } else {
                log("GOOGLESIGNIN", "Google SignIn Canceled")
                setButtonsEnabled(true)
            }
        }

    private fun checkEmailGoogle(getAccount: GoogleSignInAccount?) {
        // A null account also takes the else branch through the safe call. On success the state is
        // filled in before the token request, so logoutSocmeds sees loginType 24.
        if (getAccount?.serverAuthCode != null) {
            loginType = 24
            getAccount.email.also { email = it }
            getAccount.id.also { authId = it }
            getGoogleAccessToken(getAccount.serverAuthCode!!)
        } else {
            log("Err", "Error SignIn")
            log("GOOGLESIGNIN", getAccount.toString())
            requireContext().toast(getString(R.string.message_network_problem_occurred))
            setButtonsEnabled(true)
        }
    }

    /**
     * Receives the server auth code from checkEmailGoogle and sends it as the "code" field of an
     * authorization_code grant to Google's OAuth2 token endpoint. A new OkHttpClient is built on
     * each call.
     */
    private fun getGoogleAccessToken(accessToken: String) {
        val client = OkHttpClient()
        val form: RequestBody = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("client_id", AppConfig.GOOGLE_CLIENT_ID)
            .add("client_secret", AppConfig.GOOGLE_CLIENT_SECRET)
            .add("redirect_uri", "")
            .add("code", accessToken)
            .build()
        val request: Request = Request.Builder()
            .url("https://www.googleapis.com/oauth2/v4/token")
            .post(form)
            .build()
        // enqueue runs the request asynchronously, and both callbacks run on an OkHttp worker
        // thread rather than the UI thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                log("ACCESS-TOKEN", "get-access-token : $e")
                activity?.runOnUiThread {
                    // The fragment may be gone by the time the request fails, so the buttons are
                    // touched only while it is added and still has a view.
                    if (isAdded && view != null) setButtonsEnabled(true)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    try {
                        // The body can be read only once. getString throws JSONException if
                        // "access_token" is missing, and the catch below handles that.
                        val responseBody = response.body!!.string()
                        val jsonObject = JSONObject(responseBody)
                        //get access-token
                        this@BottomSheetLoginRegister.accessToken = jsonObject.getString("access_token")
                        val hashMap = JsonObject()
                        hashMap.addProperty("access_token", this@BottomSheetLoginRegister.accessToken)
                        hashMap.addProperty("organization_id", LIBRARY_ORGANIZATION_ID)
                        // The token and the organization id go to the view model with code 24; the
                        // answer arrives in the observer set up in getResponse.
                        viewModel.loginGoogle(24, hashMap)
                        // Every branch of onResponse calls logoutSocmeds, so googleSignOut runs
                        // whether or not a token was obtained.
                        logoutSocmeds()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        logoutSocmeds()
                        requireActivity().toast("Gagal mendapatkan access token, silakan coba masuk kembali dengan Google.")
                        log("ACCESS-TOKEN", "get-access-token-filed : $e")
                        setButtonsEnabled(true)
                    }
                } else {
                    // A non-2xx reply logs its body and shows the no-token message.
                    log("ACCESS-TOKEN", response.body?.string().toString())
                    logoutSocmeds()
                    requireActivity().toast(getString(R.string.label_login_google_failed_no_token))
                    setButtonsEnabled(true)
                }
            }
        })
    }

    private fun logoutSocmeds() {
        // Acts only after checkEmailGoogle has set loginType to 24.
        if (loginType == 24) {
            GlobalApp.getInstance()?.googleSignOut()
        }
    }

    private fun doLogin(res: AuthResponse) {
        System.out.println("DO-LOGIN")
        // data and each stored field are dereferenced with !!, so a null value throws
        // NullPointerException part way through these writes.
        val data = res.data!!
        val pref = PreferenceManager.getInstance()
        pref.putString("user_id", res.data?.id!!)
        pref.putString("refresh_token", data.refreshToken!!)
        pref.putString("token", data.accessToken!!)
        pref.putString("email", data.email!!)
        pref.putString("provider", "local")
        pref.putString("app_id", "mam.reader.elibraryuhafiz")

        // Opens the landing screen with load_type 121. finishAffinity then finishes this activity
        // and those below it in the task, which leaves the landing screen as the root.
        startActivity(
            Intent(
                requireActivity(),
                LandingPageAct::class.java
            )
                .putExtra("load_type", 121)
        )
        dismiss()
        requireActivity().finishAffinity()
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }

    companion object {
        /**
         * The bundle key written by newInstance and read in onCreateView.
         */
        private const val STATE_KEY = "login_state"
        /**
         * Compared with the organizationId of the login response in getResponse, and sent with the
         * Google access token in getGoogleAccessToken.
         */
        const val LIBRARY_ORGANIZATION_ID = "611fdb7c-c0da-41fe-b880-f67f363d82bf"

        /**
         * Sets the arguments that onCreateView needs. Creating the fragment without them makes
         * requireArguments throw.
         */
        fun newInstance(loginState: DialogLoginState) =
            BottomSheetLoginRegister().apply {
                arguments = Bundle().apply {
                    putSerializable(STATE_KEY, loginState)
                }
            }
    }
}
