/*
 * Lets the user pick an organization from an autocomplete list and, when the profile has no gender
 * yet, a gender, then posts a join request and returns the server's message to the caller.
 * `setupUI` reads the extras first, because `isGenderFilled` decides which validation streams
 * `setReactiveForms` builds. Selection state lives in private fields shared by the Rx subscribers,
 * the request button handler and the LiveData observers. A successful request (code 2) may also
 * send a gender profile edit, then finishes with `RESULT_OK` and the server message.
 */
package mam.reader.ilibrary.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.OrganizationModel
import com.zalvivio.ilibrarycore.model.RequestJoinModel
import com.github.ybq.android.spinkit.style.Circle
import com.github.ybq.android.spinkit.style.Wave
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxAutoCompleteTextView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Job

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityProfileJoinToInstanceBinding
import mam.reader.ilibrary.profile.adapter.InstanceAdapter
import mam.reader.ilibrary.profile.viewmodel.JoinInstanceViewModel
import mam.reader.ilibrary.profile.viewmodel.ProfileViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

import okhttp3.ResponseBody

class ProfileJoinToInstanceAct : BaseBindingActivity() {

    private val binding: ActivityProfileJoinToInstanceBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Created in `initForms` and nulled in `onDestroy`, so the list observer reaches it only
     * through safe calls.
     */
    private var instanceAdapter: InstanceAdapter? = null

    private val viewModel : JoinInstanceViewModel by viewModels { ViewModelFactory.getInstance() }
    private val profileViewModel : ProfileViewModel by viewModels { ViewModelFactory.getInstance() }

    /**
     * Sent as the request's `name` field; stays empty when the extra is absent.
     */
    private var userName = ""
    private var isGenderFilled = false
    /**
     * Keeps the gender extra exactly as received, so `getResponse` can tell whether the profile
     * still needs a gender after `selectedGender` has been changed by a pick.
     */
    private var gender = ""
    /**
     * Holds an id only while the organization text equals `selectedInstanceName`; both text-change
     * maps blank it otherwise.
     */
    private var selectedInstanceId = ""
    private var selectedInstanceName = ""
    /**
     * Value sent to the server: the gender extra, or "L"/"P" once the user picks from the gender
     * dropdown.
     */
    private var selectedGender = ""
    val adapterItemLayout get() = R.layout.item_join_to_school_list

    /**
     * Holds the form subscriptions so `onDestroy` can release them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, "", R.color.white, 0f)

        // Extras must come before `setReactiveForms`, which branches on `isGenderFilled` and reads
        // `selectedGender` inside its validation.
        initExtras()
        setReactiveForms()
        initForms()
        initOnClick()
        getInstancesList()
        getResponse()
    }

    override fun statusBarColor(): Int {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        return 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                cancelForm()
            }
        }
        return true
    }

    override fun onDestroy() {
        instanceAdapter = null
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun initExtras() {
        // `getStringExtra` can return null, and `toString()` on null gives the text "null", which
        // is why gender checks compare against "null".
        if (intent.hasExtra("extra-username")) {
            userName = intent.getStringExtra("extra-username").toString()
        }
        if (intent.hasExtra("extra-gender-filled")){
            isGenderFilled = intent.getBooleanExtra("extra-gender-filled", false)
        }
        if (intent.hasExtra("extra-gender")){
            selectedGender = intent.getStringExtra("extra-gender").toString()
            gender = selectedGender

            initGenderForm()
        }
    }

    private fun initGenderForm() {
        // Example: extra "L" hides the gender field; "" or "null" shows it. Without the gender
        // extra this is never called and the layout's visibility stands.
        val genderNotFilled = selectedGender.isBlank() || selectedGender == "null"
        binding.tilUserGender.visibility = if (!genderNotFilled) View.GONE else View.VISIBLE
    }

    private fun cancelForm(){
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Code 1 is also the success code handled by the `organizationResponse` observer.
     */
    private fun getInstancesList(): Job = viewModel.getOrganizationList(1)

    /**
     * Code 2 is also the branch in the `response` observer that reads a `RequestJoinModel`.
     */
    private fun sendInstanceJoinRequest(jsonObject: JsonObject): Job = viewModel.sendInstanceJoinRequest(2, jsonObject)

    private fun initForms() {
        instanceAdapter = InstanceAdapter()
        binding.actOrganizations.setAdapter(instanceAdapter)
    }

    @Suppress("CheckResult")
    private fun setReactiveForms() {
        val binding = binding

        val genderAdapter = ArrayAdapter(
            this,
            adapterItemLayout,
            R.id.tv_list_item,
            resources.getStringArray(R.array.gender)
        )

        binding.actUserGender.setAdapter(genderAdapter)

        // A picked row is cast to `OrganizationModel.Data`; writing its name back into the field
        // makes the text equal `selectedInstanceName`, so the text-change map keeps the id instead
        // of clearing it.
        val instanceDisposable = RxAutoCompleteTextView.itemClickEvents(binding.actOrganizations)
            .map { item ->
                item
                    .view()
                    .getItemAtPosition(item.position()) as OrganizationModel.Data
            }
            .subscribe({
                selectedInstanceId = it.id
                selectedInstanceName = it.name
                binding.actOrganizations.setText(it.name)
            }, {

            })

        val genderDisposable = RxAutoCompleteTextView.itemClickEvents(binding.actUserGender)
            .map {
                it
                    .view()
                    .getItemAtPosition(it.position())
                    .toString()
            }
            .subscribe({
                // Only the exact item "Laki-laki" maps to "L"; every other item maps to "P".
                selectedGender = if (it == "Laki-laki") {
                    "L"
                } else {
                    "P"
                }
            }, {

            })

        // Without a known gender the button needs both fields; with one, only the organization
        // matters.
        if (!isGenderFilled){

            // `skipInitialValue` means `combineLatest` stays silent until the organization text
            // first changes, so the button keeps its layout state until then.
            val validInstanceStream = RxTextView
                .textChanges(binding.actOrganizations)
                .skipInitialValue()
                .map {
                    // Typing after a pick (for example deleting one letter) no longer matches the
                    // picked name, so the selection is dropped.
                    if (it.toString() != selectedInstanceName){
                        selectedInstanceId = ""
                    }
                    // Rejects the failure label that the code-0 list branch writes into this
                    // field.
                    it.isNotBlank() && it.toString() != getString(R.string.labal_data_failed_to_load)
                }

            val validInstanceDisposable = validInstanceStream
                .subscribe({

                }, {

                })

            // No `skipInitialValue` here, so the current gender text is emitted straight away and
            // is ready for `combineLatest`.
            val validGenderStream = RxTextView
                .textChanges(binding.actUserGender)
                .map {
                    it.isNotBlank()
                }

            val validGenderDisposable = validGenderStream
                .subscribe({

                }, {

                })

            // The request is only allowed once a listed instance is picked and a gender is known
            val accumulatedFormsDisposable = Observable
                .combineLatest(
                    validInstanceStream,
                    validGenderStream,
                    { instance, gender ->
                        instance && selectedInstanceId.isNotBlank() && (gender || (selectedGender.isNotBlank() && selectedGender != "null"))
                    }
                )
                .subscribe({ isValid ->
                    setRequestButtonEnabled(isValid)
                }, {})

            compositeDisposable.addAll(
                instanceDisposable,
                genderDisposable,
                validInstanceDisposable,
                validGenderDisposable,
                accumulatedFormsDisposable
            )
        }
        else {
            // Gender is already known from the extras, so validity depends only on the
            // organization text and a picked id.
            val validInstanceDisposable = RxTextView
                .textChanges(binding.actOrganizations)
                .skipInitialValue()
                .map {
                    if (it.toString() != selectedInstanceName){
                        selectedInstanceId = ""
                    }
                    it.isNotBlank() && it.toString() != getString(R.string.labal_data_failed_to_load) && selectedInstanceId.isNotBlank()
                }
                .subscribe({ isValid ->
                    setRequestButtonEnabled(isValid)
                }, {

                })

            compositeDisposable.addAll(
                instanceDisposable,
                validInstanceDisposable
            )
        }
    }

    private fun initOnClick() {
        val binding = binding

        binding.btnRequest.setOnClickListener {
            val requestBody = JsonObject()
            // Falls back to "" when no `user_id` is stored.
            val accountId = PreferenceManager.getInstance().getString("user_id", "")

            with(requestBody){
                addProperty("organization_id", selectedInstanceId)
                addProperty("gender", selectedGender)
                addProperty("user_id", accountId)
                addProperty("description", "Permintaan Bergabung")
                addProperty("name", userName)
            }

            // The outcome comes back through the `response` observer, with -1 toggling loading and
            // code 2 or 0 for the result.
            sendInstanceJoinRequest(requestBody)
        }

        binding.btnCancel.setOnClickListener {
            cancelForm()
        }
    }

    /**
     * Keeps the enabled flag and the background in step, so a disabled button always shows the
     * inactive drawable.
     */
    private fun setRequestButtonEnabled(isValid : Boolean){
        with(binding.btnRequest){
            isEnabled = isValid
            setBackgroundResource(if (isValid) R.drawable.button_primary_round else R.drawable.button_inactive_round)
        }
    }

    /**
     * True turns the request button into a spinner and locks both input layouts; false restores
     * the primary look and enables the button and both layouts without looking at form validity.
     */
    private fun isLoading(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            // `buttonSize` sets the drawable bounds and `progressSize` is passed as its scale
            // factor.
            val progressSize = resources.getDimension(R.dimen.distance_0_3)
            val buttonSize = resources.getDimension(R.dimen.distance_25dp)
            val progressIndicatorDrawable = Circle().apply {
                setBounds(0, 0, buttonSize.toInt(), buttonSize.toInt())
                setScale(progressSize)
                color = ContextCompat.getColor(this@ProfileJoinToInstanceAct, R.color.mocoColorPrimary)
                start()
            }

            with(btnRequest) {
                isEnabled = false
                setBackgroundResource(R.drawable.button_primary_round_with_border)
                setTextColor(ContextCompat.getColor(this@ProfileJoinToInstanceAct, R.color.mocoColorPrimary))
                // `setCompoundDrawables` uses the bounds set above, which is why they are set
                // before the drawable is attached.
                setCompoundDrawables(progressIndicatorDrawable, null, null, null)
            }

            with(tilOrganizations){
                isEnabled = false
            }

            with(tilUserGender){
                isEnabled = false
            }
        } else {
            with(btnRequest) {
                isEnabled = true
                setBackgroundResource(R.drawable.button_primary_round)
                setTextColor(ContextCompat.getColor(this@ProfileJoinToInstanceAct, android.R.color.white))
                setCompoundDrawables(null, null, null, null)
            }

            with(tilOrganizations){
                isEnabled = true
            }

            with(tilUserGender){
                isEnabled = true
            }
        }
    }

    /**
     * True shows an animated end icon and disables the text field while the list loads; false only
     * restores the dropdown end icon.
     */
    private fun isInstanceListLoading(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            val indicatorDrawable = Wave().apply {
                setBounds(0, 0, 100, 100)
                setScale(0.5f)
                color = ContextCompat.getColor(this@ProfileJoinToInstanceAct, R.color.mocoColorPrimary)
            }

            tilOrganizations.apply {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = indicatorDrawable
            }

            indicatorDrawable.start()

            actOrganizations.isEnabled = false
        }else{
            tilOrganizations.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
        }
    }

    private fun getResponse() {
        viewModel.response.observe(this){ response ->
            when(response.code){
                -1 -> isLoading(response.response as Boolean)
                2 -> {
                    val result = response.response as RequestJoinModel
                    if (result.data != null){
                        // A profile edit is sent when gender was not already filled, or when the
                        // original extra was the text "null", so the gender chosen here is saved
                        // too.
                        if (!isGenderFilled || gender == "null"){
                            editProfile()
                        }

                        val intent = Intent()
                        // Safe to force-unwrap because `data` was checked for null just above.
                        intent.putExtra("RequestJoinToSchoolMessage", result.data!!.message)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
                0 -> {
                    val error = response.response
                    // An error payload is either a raw `ResponseBody` or a String.
                    if (error is ResponseBody){
                        val errorMessage = error.byteStream().bufferedReader().readText()
                        try {
                            val errorBody = Gson().fromJson(errorMessage, AuthResponse::class.java)
                            val errors = errorBody.error
                            // Example: an error whose code is "invalid_account" gets no toast, and
                            // loading is not turned off in this branch.
                            if (errors?.code != "invalid_account"){
                                log("JOINERR", errorMessage)
                                toast(getString(R.string.message_network_problem_occurred))
                                isLoading(false)
                            }
                        }catch (ex : Exception){
                            log("JOINERR", error.byteStream().bufferedReader().readText())
                            toast(getString(R.string.message_network_problem_occurred))
                            isLoading(false)
                        }
                    }else{
                        // An error of "400" gets no log or toast, but loading is still turned off.
                        if ((error as String) != "400"){
                            log(javaClass.simpleName, response.response as String)
                            toast(getString(R.string.message_network_problem_occurred))
                        }
                        isLoading(false)
                    }
                }
            }
        }

        profileViewModel.response.observe(this){ response ->
            when(response.code){
                1 -> {
                    // Code 1 is the number passed to `editProfile` below.
                    sendNotify("EditProfile", true)
                }
            }
        }

        viewModel.organizationResponse.observe(this){ response ->
            when(response.code){
                -1 -> isInstanceListLoading(response.response as Boolean)
                0 -> {
                    // This label is also checked by the organization validation, so the button
                    // cannot enable on it.
                    binding.actOrganizations.setText(R.string.labal_data_failed_to_load)
                    binding.tilOrganizations.isEnabled = false
                }
                1 -> {
                    val result = response.response as OrganizationModel
                    val binding = binding

                    // Filtering by the current text right after loading keeps the dropdown
                    // consistent with anything typed while the list was loading.
                    instanceAdapter?.setData(result.data)
                    instanceAdapter?.filter?.filter(binding.actOrganizations.text)

                    with(binding){
                        tilOrganizations.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Builds `{"scope":"profile","data":{"gender":selectedGender}}`, so the saved gender is the
     * same value sent with the join request.
     */
    private fun editProfile(){
        val jsonObject = JsonObject().apply {
            addProperty("gender", selectedGender)
        }
        val finalObject = JsonObject()

        with(finalObject){
            addProperty("scope", "profile")
            add("data", jsonObject)
        }

        profileViewModel.editProfile(1, finalObject)
    }

    companion object
}
