/*
 * Shows an e-library's videos as a horizontal list, with a total count and a "more" control, and
 * gates access by membership. The override initView reads the fragment arguments into eLibrary and
 * videoList first, because the list setup and the count both read the lateinit videoList. Tapping
 * an item or the more control checks eLibrary's join flag and member status. It then opens a video
 * screen or shows a snackbar. initNotify subscribes to updates that replace eLibrary, and
 * onDestroyView clears that subscription.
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
import mam.reader.ilibrary.databinding.FragmentEpustakaVlogBinding
import mam.reader.ilibrary.epustaka.adapter.EPustakaVideoAdapter
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.formatAsNumber
import mam.reader.ilibrary.video.MoreVideoAct
import mam.reader.ilibrary.video.VideoDetailWithExoAct

class EPustakaVlogFrag : BaseBindingFragment() {

    /**
     * Inflated by the delegate; bindFragment hands its root to the base class as the fragment's
     * view.
     */
    private val binding: FragmentEpustakaVlogBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var eLibraryVideoAdapter: EPustakaVideoAdapter
    private lateinit var videoList: MoreMultimediaModel
    private var eLibrary: EpustakaModel.Data? = null
    /**
     * Holds the subscription made in initNotify until onDestroyView clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun initView(view: View, savedState: Bundle?) {
        initArgumentExtras()
        setupRecyclerView()
        initView()
        initNotify()
    }

    private fun initView(){
        binding.tvCountCategory.text = videoList.meta?.total?.formatAsNumber().toString()
        val total = videoList.meta?.total ?: 0
        // The more control appears only when the total exceeds 3. For a total of 3, it stays
        // invisible, keeping its layout space, and gets no click listener.
        if(total > 3){
            binding.llMoreVlog.visibility = View.VISIBLE
            initOnClick()
        }else{
            binding.llMoreVlog.visibility = View.INVISIBLE
        }
    }

    private fun initArgumentExtras(){
        // Both arguments are required, since a missing one makes the cast to a non-null type
        // throw.
        eLibrary = arguments?.getSerializable("epustaka") as EpustakaModel.Data
        videoList = arguments?.getSerializable("video") as MoreMultimediaModel
    }

    fun setupRecyclerView(){
        // Items scroll sideways, without reversing.
        binding.rvCollectionVlog.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        eLibraryVideoAdapter = EPustakaVideoAdapter()

        eLibraryVideoAdapter.onClickListener = object : OnClickListener {
            override fun onClick(pos: Int, id: Int) {
                // A video opens only when the user has joined and memberStatus is 1. With hasJoin
                // true but status 3, the expired message shows, and any other case shows the
                // not-member message.
                if (eLibrary!!.hasJoin && eLibrary?.memberStatus == 1) {
                    val intent = Intent(MocoApp.appContext, VideoDetailWithExoAct::class.java)
                    // pos indexes the same list passed to setDatas below, so the id comes from the
                    // clicked item.
                    intent.putExtra("media_id", videoList.data?.get(pos)?.id)
                    intent.putExtra("epustaka_id", eLibrary?.id)
                    intent.putExtra("member_status", eLibrary?.memberStatus)
                    startActivity(intent)
                }else {
                    // member status 3 marks an expired membership
                    if (eLibrary?.memberStatus == 3) {
                        snackBar(requireActivity(), requireActivity().findViewById(android.R.id.content),
                            getString(R.string.label_expired_member_in_e_library)
                        )
                    } else {
                        snackBar(requireActivity(), requireActivity().findViewById(android.R.id.content),
                            getString(R.string.label_not_member_in_e_library)
                        )
                    }
                }
            }

        }
        binding.rvCollectionVlog.adapter = eLibraryVideoAdapter
        // With null data the adapter stays empty, but the count and more control are still set up.
        if(videoList.data != null){
            eLibraryVideoAdapter.setDatas(videoList.data!!)
        }
    }

    private fun initOnClick(){
        binding.llMoreVlog.setOnClickListener {
            // A public e-library opens the full list without any membership check. A private one
            // applies the same rule as item clicks.
            if(eLibrary?.epustakaIsPrivate == true){
                if (eLibrary!!.hasJoin && eLibrary?.memberStatus == 1) {
                    val intent = Intent(MocoApp.appContext, MoreVideoAct::class.java)
                    intent.putExtra("epustaka", eLibrary)
                    startActivity(intent)
                }else {
                    // member status 3 marks an expired membership
                    if (eLibrary?.memberStatus == 3) {
                        snackBar(requireActivity(), requireActivity().findViewById(android.R.id.content),
                            getString(R.string.label_expired_member_in_e_library)
                        )
                    } else {
                        snackBar(requireActivity(), requireActivity().findViewById(android.R.id.content),
                            getString(R.string.label_not_member_in_e_library)
                        )
                    }
                }
            }else{
                val intent = Intent(MocoApp.appContext, MoreVideoAct::class.java)
                intent.putExtra("epustaka", eLibrary)
                startActivity(intent)
            }
        }
    }

    override fun unbindFragment() {
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable if the view is
        // created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun initNotify(){
        compositeDisposable.getNotify {
            // Only the "update_elibrary_data" tag is handled. It replaces eLibrary, so later
            // membership checks see the updated data.
            if(it.TAG == "update_elibrary_data"){
                eLibrary = it.response as EpustakaModel.Data
            }
        }
    }
}
