/*
 * Activity that inflates its layout through a view-binding delegate, gives the root view to the
 * base class and colors the status bar with the primary color; setupUI adds no behavior.
 */
package mam.reader.ilibrary.donation.donation_program

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.view.BaseBindingActivity
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationCrowdFundingBinding

class DonationCrowdFundingAct : BaseBindingActivity() {

    private val binding: ActivityDonationCrowdFundingBinding by viewBinding(CreateMethod.INFLATE)

    override fun statusBarColor() = R.color.mocoColorPrimary
    override fun setLayout(): View = binding.root
    override fun setupUI(savedInstanceState: Bundle?) {

    }
}
