package mam.reader.ilibrary.book

import android.content.Intent
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.token.ErrorModel
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dls.handleCheckDLSUDP
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.intro.IntroAct

class BookDetailAct : BaseBindingActivity(), OnClickListener, ConnectivityProvider.ConnectivityStateListener {
    private var composite: CompositeDisposable? = null
    private lateinit var activity: BaseBindingActivity
    private var isConnectionFailConfirmed = false
    private lateinit var layoutMdlsBinding: LayoutMdlsBinding

    private fun initNotify() {
        getNotify(composite) {
            when (it.TAG) {
                "TokenRevoke" -> {
                    // The cast assumes a "TokenRevoke" event always carries an ErrorModel; any
                    // other response type throws ClassCastException here.
                    val model = it.response as ErrorModel
                    toast(this@BookDetailAct, model.error.message.toString())
                    toIntro()
                }
                "IsNetworkResolved" -> {
                    val isConnected = it.response as Boolean
                    // The no-internet dialog is shown only while the flag is false, so once set it
                    // stops repeated dialogs on later disconnect events.
                    if (!isConnected && !isConnectionFailConfirmed)
                        showDialogNoInternet()
                }
                "check_dls_udp" -> {
                    handleCheckDLSUDP(it, activity, layoutMdlsBinding, getDlsViewModel())
                }

            }
        }
    }

    // Clears the stored preferences but keeps the network and host settings, then returns to the intro screen.
    private fun toIntro() {
        val dong = PreferenceManager.getInstance()
        val old_mod = dong.getInt("network_mode", 1)
        val old_url = dong.getString("base_url_host", "")
        val dls_url = dong.getString("dls_base_url_host", "")

        val old_open = dong.getBool("first_open_schoolservices", false)
        val old_user_id = dong.getString("user_id", "")
        GlobalApp.getInstance()?.googleSignOut()
        // Runs after the old values are read into locals, since clear() removes them from the
        // shared preferences; the keys are then written back one by one.
        PreferenceManager.getBasePreference().edit().clear().apply()
        dong.putInt("network_mode", old_mod)
        // The !! only throws if getString returns null even though a default of "" is passed.
        dong.putString("base_url_host", old_url!!)
        dong.putString("dls_base_url_host", dls_url!!)

        dong.putBoolean("first_open_schoolservices", old_open)
        // The stored user id goes back under a different key than it was read from,
        // "first_open_schoolservice_userid", not "user_id".
        dong.putString("first_open_schoolservice_userid", old_user_id!!)
        // Finishing first and removing the task drops this screen from the back stack, so back
        // from the intro screen does not return here.
        finishAndRemoveTask()
        this@BookDetailAct.startActivity(Intent(this@BookDetailAct, IntroAct::class.java))
    }

    override fun statusBarColor(): Int {
        return R.color.colorWhite
    }

    companion object {
        /**
         * These values live on the companion object, so they are shared by every instance and kept
         * until reset through the setters.
         */
        private var PENULIS: String? = null
        private var JUDUL_BUKU: String? = null
        private var TAHUN_PUBLISH: String? = null
        private var NAMA_PENERBIT: String? = null
        private var EISBN: String? = null
        fun setPENULIS(PENULIS: String?) {
            this.PENULIS = PENULIS
        }

        fun setJUDUL_BUKU(JUDUL_BUKU: String?) {
            this.JUDUL_BUKU = JUDUL_BUKU
        }

        fun setTAHUN_PUBLISH(TAHUN_PUBLISH: String?) {
            this.TAHUN_PUBLISH = TAHUN_PUBLISH
        }

        fun setNAMA_PENERBIT(NAMA_PENERBIT: String?) {
            this.NAMA_PENERBIT = NAMA_PENERBIT
        }

        fun setEISBN(EISBN: String?) {
            this.EISBN = EISBN
        }
    }

}
