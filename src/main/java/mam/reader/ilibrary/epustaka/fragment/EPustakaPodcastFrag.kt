/*
 * Shows an e-library's podcast audio items in a horizontal list, with a total count and a "more"
 * entry, and lets the user open them depending on the library's join and member status. The
 * library data and audio list come from the fragment arguments and must be read first, because the
 * lateinit list feeds both the adapter and the count. Tapping an item opens the audio detail
 * screen, and the "more" entry opens the full audio list. Both fall back to a snackbar whose
 * message depends on member status. A notification handler can replace the library data, so later
 * taps check the newest membership.
 */
package mam.reader.ilibrary.epustaka.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.audio.MoreAudioAct
import mam.reader.ilibrary.databinding.FragmentEpustakaPodcastBinding
import mam.reader.ilibrary.epustaka.adapter.EPustakaAudioAdapter
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.formatAsNumber

class EPustakaPodcastFrag : BaseBindingFragment() {

    /**
     * Inflated here and handed to the base class through bindFragment as the root view.
     */
    private val binding: FragmentEpustakaPodcastBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Starts from the arguments but can be replaced at any time by the handler in initNotify.
     */
    private var eLibrary: EpustakaModel.Data? = null
    private lateinit var audioList: MoreMultimediaModel
    private lateinit var eLibraryAudioAdapter: EPustakaAudioAdapter
    /**
     * Holds whatever initNotify adds and is cleared in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun unbindFragment() {

    }

    override fun bindFragment(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Arguments must come first: setupRecyclerView and initView both read audioList, and
        // touching it before assignment throws.
        initArgumentExtras()
        setupRecyclerView()
        initView()
        initNotify()
    }

    private fun initArgumentExtras() {
        // Expects Serializable values under "epustaka" and "audio"; the casts fail if either is
        // missing or has another type.
        eLibrary = arguments?.getSerializable("epustaka") as EpustakaModel.Data
        audioList = arguments?.getSerializable("audio") as MoreMultimediaModel
    }

    private fun initView() {
        binding.apply {
            tvCountCategory.text = audioList.meta?.total?.formatAsNumber().toString()
            // A null total counts as 0, so 7 shows the more entry while null or 5 hides it.
            if (audioList.meta?.total ?: 0 > 5) {
                llMoreAudio.visibility = View.VISIBLE
                initOnClick()
            } else {
                // INVISIBLE still takes up layout space, and no click listener is attached in this
                // branch.
                llMoreAudio.visibility = View.INVISIBLE
            }
        }
    }

    fun setupRecyclerView() {
        binding.rvCollectionPodcast.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        eLibraryAudioAdapter = EPustakaAudioAdapter()
        eLibraryAudioAdapter.onClickListener = object : OnClickListener {
            override fun onClick(position: Int, viewType: Int) {
                // Because hasJoin must already be true, this opens the detail only when the member
                // status is also 1.
                if (eLibrary!!.hasJoin && (eLibrary?.hasJoin != true || eLibrary?.memberStatus == 1)) {
                    val intent = Intent(MocoApp.appContext, AudioDetailWithExoAct::class.java)
                    // Position indexes audioList.data, the same list given to the adapter below;
                    // the extra is null when data is null.
                    intent.putExtra("media_id", audioList.data?.get(position)?.id)
                    intent.putExtra("epustaka_id", eLibrary?.id)
                    intent.putExtra("member_status", eLibrary?.memberStatus)
                    startActivity(intent)
                } else {
                    // Status 3 gets the expired-member message; any other denied status gets the
                    // not-member message.
                    if (eLibrary?.memberStatus == 3) {
                        requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.label_expired_member_in_e_library))
                    } else {
                        requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.label_not_member_in_e_library))
                    }
                }
            }
        }

        binding.rvCollectionPodcast.adapter = eLibraryAudioAdapter

        // With null data, setDatas is never called.
        if (audioList.data != null) {
            eLibraryAudioAdapter.setDatas(audioList.data!!)
        }
    }

    private fun initOnClick() {
        binding.llMoreAudio.setOnClickListener {
            // Non-private libraries open the full audio list with no membership check.
            if (eLibrary?.epustakaIsPrivate == true) {
                if (eLibrary!!.hasJoin) {
                    if (eLibrary?.hasJoin == true) {
                        // A private library opens the list only when joined and status is 1; other
                        // statuses get the same snackbars as item taps.
                        if (eLibrary?.memberStatus == 1) {
                            val intent = Intent(MocoApp.appContext, MoreAudioAct::class.java)
                            intent.putExtra("epustaka", eLibrary)
                            startActivity(intent)
                        } else {
                            if (eLibrary?.memberStatus == 3) {
                                requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.label_expired_member_in_e_library))
                            } else {
                                requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.label_not_member_in_e_library))
                            }
                        }
                    } else {
                        val intent = Intent(MocoApp.appContext, MoreAudioAct::class.java)
                        intent.putExtra("epustaka", eLibrary)
                        startActivity(intent)
                    }
                } else {
                    if (eLibrary?.memberStatus == 3) {
                        requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.label_expired_member_in_e_library))
                    } else {
                        requireActivity().snackBar(requireActivity().findViewById(android.R.id.content), getString(R.string.label_not_member_in_e_library))
                    }
                }
            } else {
                val intent = Intent(MocoApp.appContext, MoreAudioAct::class.java)
                intent.putExtra("epustaka", eLibrary)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the handler stops replacing eLibrary once the view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun initNotify() {
        compositeDisposable.getNotify {
            // Other tags are ignored; this tag's response must be an EpustakaModel.Data or the
            // cast throws.
            if (it.TAG == "update_elibrary_data") {
                eLibrary = it.response as EpustakaModel.Data
            }
        }
    }
}
