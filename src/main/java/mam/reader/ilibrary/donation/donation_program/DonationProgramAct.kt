/*
 * Shows a donation screen whose tabs come from the digits of an integer resource, each digit 1 to
 * 4 enabling the charity, book, video or audio tab. initView shows the matching buttons and
 * collects them, then initViewPagerAndButtons builds pages with the same checks in the same order,
 * so a button's index equals its page index. Clicks and swipes both go through the pager, whose
 * callback restyles the buttons.
 */
package mam.reader.ilibrary.donation.donation_program

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.core.view.BaseViewPager2Adapter
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationProgramBinding
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramAudioFragment
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramBookFragment
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramCharityFragment
import mam.reader.ilibrary.donation.donation_program.fragment.DonationProgramVideoFragment

class DonationProgramAct : BaseBindingActivity() {

    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    private var pagerPosition: Int = 0

    /**
     * Visible tab buttons in page order; setActive indexes it with the pager position, so it must
     * be filled before any page is selected.
     */
    private val buttons: ArrayList<Button> = ArrayList()
    private val binding: ActivityDonationProgramBinding by viewBinding(CreateMethod.INFLATE)

    override fun statusBarColor() = 0
    override fun setLayout(): View = binding.root


    /**
     * initView must run first, because initViewPagerAndButtons calls setActive, which reads
     * buttons.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.donation_program)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)

        initView()
        initViewPagerAndButtons()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Goes back, yet still returns the base class result rather than true.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        // The resource value's decimal digits with duplicates removed; e.g. 1242 gives
        // ['1','2','4'], so the charity, book and audio buttons are shown.
        val numbers = resources.getInteger(R.integer.donation_numbers).toString().toCharArray().distinct()
        // Tests the list's string form, e.g. "[1, 2, 4]", for the digit; button order follows
        // these checks, not the digit order in the resource.
        if (numbers.toString().contains("1")) {
            buttons.add(binding.btnCharityDonationProgram)
            binding.btnCharityDonationProgram.visibility = View.VISIBLE
        }
        if (numbers.toString().contains("2")) {
            buttons.add(binding.btnBookDonationProgram)
            binding.btnBookDonationProgram.visibility = View.VISIBLE
        }
        if (numbers.toString().contains("3")) {
            buttons.add(binding.btnVideoDonationProgram)
            binding.btnVideoDonationProgram.visibility = View.VISIBLE
        }
        if (numbers.toString().contains("4")) {
            buttons.add(binding.btnAudioDonationProgram)
            binding.btnAudioDonationProgram.visibility = View.VISIBLE
        }

        // Counts distinct digits; with one tab the button row is hidden, and with two each button
        // gets equal weight and side margins.
        when (numbers.size) {
            1 -> binding.btnDonationProgram.visibility = View.GONE
            2 -> {
                val widthDp = 32
                // Divides by density, e.g. density 2.0 gives 16 px and density 3.0 gives 10.
                val widthPx = (widthDp / resources.displayMetrics.density).toInt()
                // One params object with weight 1 is shared by all four buttons, so the visible
                // ones split the row equally.
                var buttonPrams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
                buttonPrams.setMargins(widthPx, 0, widthPx, 0)
                binding.btnCharityDonationProgram.layoutParams = buttonPrams
                binding.btnBookDonationProgram.layoutParams = buttonPrams
                binding.btnAudioDonationProgram.layoutParams = buttonPrams
                binding.btnVideoDonationProgram.layoutParams = buttonPrams
            }
        }
    }

    private fun initViewPagerAndButtons() {
        val numbers = resources.getInteger(R.integer.donation_numbers).toString().toCharArray().distinct().toString()

        val charityFragment = DonationProgramCharityFragment()
        val bookFragment = DonationProgramBookFragment()
        val videoFragment = DonationProgramVideoFragment()
        val audioFragment = DonationProgramAudioFragment()

        // Pages are added in the same charity, book, video, audio order as buttons, keeping both
        // lists index-aligned.
        val fragmentList: ArrayList<Fragment> = ArrayList()
        if (numbers.contains("1")) {
            fragmentList.add(charityFragment)
        }
        if (numbers.contains("2")) {
            fragmentList.add(bookFragment)
        }
        if (numbers.contains("3")) {
            fragmentList.add(videoFragment)
        }
        if (numbers.contains("4")) {
            fragmentList.add(audioFragment)
        }

        // compose view pager
        binding.viewpagerDonationProgram.adapter = BaseViewPager2Adapter(this, fragmentList)
        // Sets the limit to the page count, so all pages stay created while switching tabs.
        binding.viewpagerDonationProgram.offscreenPageLimit = fragmentList.size
        onPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setActive(position)
                    pagerPosition = position
                    super.onPageSelected(position)
                }
            }
        binding.viewpagerDonationProgram.registerOnPageChangeCallback(onPageChangeCallback)

        // set default view pager position must be 0
        if (fragmentList.size >= 1) setActive(0)

        // Each button looks up its fragment's index in the page list, so it opens the right page
        // whatever subset of tabs is enabled.
        binding.btnCharityDonationProgram.setOnClickListener {
            binding.viewpagerDonationProgram.setCurrentItem(fragmentList.indexOf(charityFragment))
        }

        binding.btnBookDonationProgram.setOnClickListener {
            binding.viewpagerDonationProgram.setCurrentItem(fragmentList.indexOf(bookFragment))
        }

        binding.btnVideoDonationProgram.setOnClickListener {
            binding.viewpagerDonationProgram.setCurrentItem(fragmentList.indexOf(videoFragment))
        }

        binding.btnAudioDonationProgram.setOnClickListener {
            binding.viewpagerDonationProgram.setCurrentItem(fragmentList.indexOf(audioFragment))
        }
    }

    /**
     * Resets every button to the bordered primary-color style with the medium font, then gives the
     * selected one white bold text and the gradient background; position must be a valid index
     * into buttons.
     */
    private fun setActive(position: Int) {
        for (button in buttons) {
            button.setTextColor(ContextCompat.getColor(applicationContext, R.color.mocoColorPrimary))
            button.setBackgroundResource(R.drawable.button_round_border)
            button.typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_medium)
        }
        buttons[position].setTextColor(Color.WHITE)
        buttons[position].setTypeface(buttons[position].typeface, Typeface.BOLD)
        buttons[position].setBackgroundResource(R.drawable.button_gradient_blue_round)
    }

    override fun onDestroy() {
        // Needs the lateinit callback set in setupUI; unregistering stops the pager calling back
        // into the finished activity.
        binding.viewpagerDonationProgram.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }
}
