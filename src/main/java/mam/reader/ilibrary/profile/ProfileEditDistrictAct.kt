/*
 * Lets the user change a district. The current id and name arrive as intent extras; tapping the
 * text field or its end icon opens SelectDistrictAct, and the picked DistrictModel.Data comes back
 * through an activity-result callback. Each pick goes into a PublishSubject whose one subscriber
 * copies it into districtId, districtModel and the text field, so that subscription must exist
 * before any value is sent. The confirm button is enabled only when the picked id differs from the
 * id the screen opened with. Confirming returns the model under district with RESULT_OK. Both ids
 * and the model are saved and restored through the instance-state bundle.
 */
package mam.reader.ilibrary.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.DistrictModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.auth.SelectDistrictAct
import mam.reader.ilibrary.databinding.ActivityProfileEditDistrictBinding

class ProfileEditDistrictAct: BaseBindingActivity() {
    private val binding: ActivityProfileEditDistrictBinding by viewBinding(CreateMethod.INFLATE)
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * The id the screen opened with; every enable check compares against it, and only initExtras
     * and the restore set it.
     */
    private var beforeModifiedDistrictId = ""
    private var districtId = ""
    /**
     * Null until a district is picked or restored; this is what the confirm button returns.
     */
    private var districtModel: DistrictModel.Data? = null
    /**
     * A PublishSubject does not replay, so a value sent before initReactive subscribes is lost.
     */
    private val selectedDistrict: PublishSubject<DistrictModel.Data> = PublishSubject.create()

    private val resultDistrict: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                // Only a RESULT_OK with extras is handled, so a cancelled picker leaves the
                // selection and button state unchanged.
                data?.extras?.let { extra ->
                    val district = when {
                        // API 33 and up use the typed getSerializable, and older versions use the
                        // untyped call with a cast. Either way, a result without result-district
                        // throws.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            extra.getSerializable("result-district", DistrictModel.Data::class.java)!!
                        }
                        else -> {
                            extra.getSerializable("result-district") as DistrictModel.Data
                        }
                    }
                    // Example: if the screen opened with id 12, picking 15 enables the button and
                    // picking 12 again disables it; ids are compared as strings.
                    selectedDistrict.onNext(district)
                    // Saving is only allowed when a different district was picked
                    setButtonEnabled(("${district.id}" != beforeModifiedDistrictId))
                }
            }
        }

    override fun setLayout(): View {
        return binding.root
    }

    override fun statusBarColor(): Int = 0

    override fun setupUI(savedInstanceState: Bundle?) {
        // initExtras must run first so that beforeModifiedDistrictId is set, and initReactive must
        // run before anything is pushed into selectedDistrict. The button starts disabled because
        // nothing new has been picked.
        initExtras()
        initReactive()
        initOnClick()
        setButtonEnabled(false)
    }

    private fun initReactive() {
        val subscribeSelectedDistrict = selectedDistrict.subscribe({
            districtId = "${it.id}"
            districtModel = it
            binding.actInputText.setText(it.name)
        }, {})
        disposable.add(subscribeSelectedDistrict)
    }

    /**
     * Saves both ids and the model so a recreated screen keeps the pick and whether it can be
     * confirmed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bef_district_id", beforeModifiedDistrictId)
        outState.putString("district_id", districtId)
        outState.putSerializable("district_model", districtModel)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        beforeModifiedDistrictId = savedInstanceState.getString("bef_district_id", "")
        districtId = savedInstanceState.getString("district_id", "")
        districtModel = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                savedInstanceState.getSerializable("district_model", DistrictModel.Data::class.java)
            }

            else -> {
                savedInstanceState.getSerializable("district_model") as DistrictModel.Data?
            }
        }
        // Re-sending the restored model refreshes districtId and the text field through the
        // subscriber from initReactive.
        districtModel?.let { selectedDistrict.onNext(it) }
        // Derives the button state again from the restored ids, so a pending change stays
        // confirmable after recreation.
        setButtonEnabled(districtId != beforeModifiedDistrictId)
    }

    private fun initExtras() {
        if(intent != null && intent.hasExtra("district_id")) {
            // The string template turns a null extra into the text null.
            districtId = "${intent.getStringExtra("district_id")}"
            beforeModifiedDistrictId = districtId
        }
        if(intent != null && intent.hasExtra("district_name")) {
            // Only the visible name is set here; districtModel stays null until a pick.
            val districtName = intent.getStringExtra("district_name")
            binding.actInputText.setText(districtName)
        }
    }


    private fun initOnClick() {
        binding.actInputText.setOnClickListener {
            // The field and its end icon launch the same picker, each passing the current id under
            // selected-district-id.
            val intent = Intent(this, SelectDistrictAct::class.java)
            intent.putExtra("selected-district-id", districtId)
            resultDistrict.launch(intent)
        }

        binding.tilAddText.setEndIconOnClickListener {
            val intent = Intent(this, SelectDistrictAct::class.java)
            intent.putExtra("selected-district-id", districtId)
            resultDistrict.launch(intent)
        }

        // The button is enabled only after a pick whose id differs from the starting one, so the
        // returned model is that pick.
        binding.btnYes.setOnClickListener {
            val data = Intent()
            data.putExtra("district", districtModel)
            setResult(RESULT_OK, data)
            finish()
        }

        binding.btnNo.setOnClickListener {
            finish()
        }
    }

    /**
     * Keeps the enabled flag and the background drawable in step.
     */
    private fun setButtonEnabled(flag: Boolean) {
        binding.btnYes.isEnabled = flag
        binding.btnYes.setBackgroundResource(if(flag) R.drawable.button_primary_default else R.drawable.button_primary_inactive)
    }

    override fun onDestroy() {
        // Disposes the selectedDistrict subscription so it stops writing to the binding after
        // destroy.
        disposable.clear()
        super.onDestroy()
    }
}
