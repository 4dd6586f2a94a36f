/*
 * Keeps the app's choice between cloud mode and DLS mode in preferences and drives every switch
 * between them: "network_mode" is 1 for cloud and 2 for DLS, and a missing value counts as 1.
 * Server URLs from a DLSModel are stored, and bare host names are derived from them. A switch
 * follows a fixed order: change the mode, redraw the toolbar from it, then send a login-switch
 * request through DLSViewModel. When that request succeeds, the returned tokens are saved and the
 * whole process restarts so everything rereads the new mode and tokens. Each UI helper has two
 * overloads, one for BaseBindingActivity and one for AMPBaseBindingActivity.
 */
package mam.reader.ilibrary.dls

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.zalvivio.core.model.response.ResponseNotifyHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.DLSModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.services.CheckDLSService
import com.android.amplayer.baseview.AMPBaseBindingActivity
import com.google.gson.JsonObject

import kotlinx.coroutines.launch

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.landing.LandingPageAct

/**
 * Copies each server URL from the DLS response into its own preference key, then derives the
 * host-only keys from them.
 */
fun setDLSPreference(dls: DLSModel){
    log("SET DLS",dls.toString())
    PreferenceManager.getInstance().putString("dls_base_url",dls.data.baseUrl)
    PreferenceManager.getInstance().putString("dls_base_url_new",dls.data.baseUrl2)
    PreferenceManager.getInstance().putString("dls_mccp_agent_url",dls.data.mccpAgentUrl)
    // Reads the value back from preferences, with the app's default as fallback, so the log shows
    // what was actually stored.
    log("SET DLS",dls.data.mccpAgentUrl+" / "+PreferenceManager.getInstance().getString("dls_mccp_agent_url",AppConfig.MCCP_AGENT_URL)!!)
    PreferenceManager.getInstance().putString("dls_school_register_url",dls.data.schoolRegisterUrl)
    PreferenceManager.getInstance().putString("dls_storage_url",dls.data.storageUrl)
    PreferenceManager.getInstance().putString("dls_storage_client_url",dls.data.storageclientUrl)
    PreferenceManager.getInstance().putString("dls_web_url",dls.data.edooWebUrl)
    // Must stay last, because saveDLSBaseUrlHost reads the "dls_base_url" keys just written above
    // rather than taking the model.
    saveDLSBaseUrlHost()
}

/**
 * Removing "network_mode" as well makes every mode check fall back to the default of 1, so
 * clearing DLS data also returns the app to cloud mode.
 */
fun clearDLSPreference(){
    val editor = PreferenceManager.getBasePreference().edit()
    editor.remove("dls_base_url")
    editor.remove("dls_base_url_new")
    editor.remove("dls_mccp_agent_url")
    editor.remove("dls_school_register_url")
    editor.remove("dls_storage_url")
    editor.remove("dls_storage_client_url")
    editor.remove("dls_web_url")
    editor.remove("network_mode")
    // commit() writes synchronously, so the keys are gone before this function returns.
    editor.commit()
}

fun checkMDLS(activity: Activity){
    // starting the DLS check service is currently switched off
    val startCheck = false
    // The service start is posted to the UI thread of the given activity; with startCheck false,
    // the block does nothing.
    activity.runOnUiThread {
        if (startCheck) {
            Intent(activity, CheckDLSService::class.java).apply {
                activity.startService(this)
            }
        }
    }
}

fun deActiveMDLS(){
    // Hands an Intent with this action to sendNotify under the "check_dls_udp" key.
    sendNotify("check_dls_udp",Intent("com.zalvivio.ilibrarycore.raono_dls"))
}

/**
 * Does nothing when no connection is available; on Wi-Fi it runs the DLS check, and on any other
 * connection it deactivates DLS.
 */
fun observeConnectionLiveData(activity: Activity){
    if(GlobalApp.connectionStatus.isAvailable){
        if(GlobalApp.connectionStatus.isWifiConn){
            checkMDLS(activity)
        }else {
            deActiveMDLS()
        }
    }
}

/**
 * The DLS button switches at once without asking, while going back to regular needs internet and a
 * confirmation dialog.
 */
fun setupDLSBar(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){
    layout.ibSwitchMdls.setOnClickListener {
        // The mode is set first because updateDLSToolbar and loginSwitch both read "network_mode"
        // to decide what to do.
        switchToDLSMode()
        updateDLSToolbar(activity,layout)
        loginSwitch(viewModel)
    }

    layout.ibSwitchRegular.setOnClickListener {
        if(GlobalApp.connectionStatus.hasInternet) {
            showDialogBackToRegular(activity,layout,viewModel)
        }else{
            activity.toast(activity.getString(R.string.no_internet_connection))
        }
    }

}

/**
 * Same wiring as the BaseBindingActivity overload, for activities built on AMPBaseBindingActivity.
 */
fun setupDLSBar(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){
    layout.ibSwitchMdls.setOnClickListener {
        switchToDLSMode()
        updateDLSToolbar(activity,layout)
        loginSwitch(viewModel)
    }

    layout.ibSwitchRegular.setOnClickListener {
        if(GlobalApp.connectionStatus.hasInternet) {
            showDialogBackToRegular(activity,layout,viewModel)
        }else{
            activity.toast(activity.getString(R.string.no_internet_connection))
        }
    }

}

//region utils

//get save mode
fun isOnDLSMode():Boolean{
    // Any stored value other than 2, including a missing key, counts as cloud mode.
    return PreferenceManager.getInstance().getInt("network_mode", 1) == 2
}

/**
 * Toggles between the two modes; any value other than 1 becomes 1, so an unexpected stored value
 * lands on cloud mode. rollbackMode relies on calling this a second time to restore the previous
 * mode.
 */
fun switchBaseUrl(){
    PreferenceManager.getInstance().run {
        if (getInt("network_mode", 1) == 1) {
          putInt("network_mode", 2)
        } else {
            putInt("network_mode", 1)
        }
    }
}

fun switchToDLSMode(){
    PreferenceManager.getInstance().run {
        putInt("network_mode", 2)
    }
}

fun switchToCloudMode(){
    PreferenceManager.getInstance().run {
        putInt("network_mode", 1)
    }
}
//endregion

//region action

fun loginSwitch(viewModel: DLSViewModel){
    // Builds the login-switch request from stored credentials; missing values are sent as empty
    // strings, and "dls_password" is only filled once inputPasswordDialog has been confirmed.
    JsonObject().apply {
        addProperty("token",PreferenceManager.getInstance().getString("token",""))
        // In the callers here, the mode has already been flipped before this runs, so token_type
        // names the mode being left. For example, switchToDLSMode sets 2, and this then sends
        // "CLOUD".
        if(PreferenceManager.getInstance().getInt("network_mode", 1) == 1)
            addProperty("token_type","DLS")
        else addProperty("token_type","CLOUD")
        addProperty("name",PreferenceManager.getInstance().getString("username",""))
        addProperty("email",PreferenceManager.getInstance().getString("email",""))
        addProperty("password",PreferenceManager.getInstance().getString("dls_password",""))
        // The request code 55 is passed through to the view model unchanged.
        viewModel.loginSwitch(55,this)
    }
}

/**
 * Stores the tokens from a successful login switch; handleLoginSwitch calls this before restarting
 * so the new process starts with them.
 */
fun saveLoginSwitchData(loginSwitchModel: LoginSwitchModel){
    log("Loginswitch", loginSwitchModel.toString())
    PreferenceManager.getInstance().apply {
        // An empty userId keeps the previously stored "user_id", while both tokens are always
        // overwritten.
        if(loginSwitchModel.data.userId.isNotEmpty()) putString("user_id",loginSwitchModel.data.userId)
        putString("refresh_token",loginSwitchModel.data.refreshToken)
        putString("token",loginSwitchModel.data.accessToken)
    }
}

/**
 * On confirm, the password is saved before loginSwitch runs so the request can include it. The
 * mode is toggled once more, which reverses the toggle made by handleCheckEmail before this dialog
 * opened.
 */
fun inputPasswordDialog(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){
    BottomSheetInputPassword().apply {
        setListener(object : BottomSheetInputPassword.OnClickListener{
            override fun onYes(text: String) {
                dismiss()
                PreferenceManager.getInstance().putString("dls_password",text)
                switchBaseUrl()
                updateDLSToolbar(activity,layout)
                loginSwitch(viewModel)
            }
            override fun onCancel() {
                dismiss()
            }
        })
        // The sheet's own tag is used as the fragment tag.
        show(activity.supportFragmentManager,tag)
    }
}

fun inputPasswordDialog(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){
    BottomSheetInputPassword().apply {
        setListener(object : BottomSheetInputPassword.OnClickListener{
            override fun onYes(text: String) {
                dismiss()
                PreferenceManager.getInstance().putString("dls_password",text)
                switchBaseUrl()
                updateDLSToolbar(activity,layout)
                loginSwitch(viewModel)
            }
            override fun onCancel() {
                dismiss()
            }
        })
        show(activity.supportFragmentManager,tag)
    }
}

/**
 * Shows the regular bar with a gray background in mode 1, and the DLS bar with a black background
 * otherwise. The two overloads differ only in which gray color resource they use.
 */
fun updateDLSToolbar(activity: BaseBindingActivity, layout: LayoutMdlsBinding){
    PreferenceManager.getInstance().run {
        if (getInt("network_mode", 1) == 1) {
            layout.mdlsMdls.visibility = View.GONE
            layout.mdlsRegular.visibility = View.VISIBLE
            layout.mdls.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorGray))
        } else {
            layout.mdlsMdls.visibility = View.VISIBLE
            layout.mdlsRegular.visibility = View.GONE
            layout.mdls.setBackgroundColor(ContextCompat.getColor(activity,R.color.black_mdls))
        }
    }
}

fun updateDLSToolbar(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding){
    PreferenceManager.getInstance().run {
        if (getInt("network_mode", 1) == 1) {
            layout.mdlsMdls.visibility = View.GONE
            layout.mdlsRegular.visibility = View.VISIBLE
            layout.mdls.setBackgroundColor(ContextCompat.getColor(activity,R.color.grey_color))
        } else {
            layout.mdlsMdls.visibility = View.VISIBLE
            layout.mdlsRegular.visibility = View.GONE
            layout.mdls.setBackgroundColor(ContextCompat.getColor(activity,R.color.black_mdls))
        }
    }
}

/**
 * layout may be null; then only the toolbar redraw is skipped, and the mode change and login
 * request still happen.
 */
fun showDialogBackToRegular(activity: BaseBindingActivity, layout: LayoutMdlsBinding?, viewModel: DLSViewModel){
    val remark = activity.getString(R.string.label_sure)
    val title = activity.getString(R.string.back_to_regular)
    val btnOk = activity.getString(R.string.continu)
    val btnCancel = activity.getString(R.string.cancel)

    val bsd = BottomSheetConfirm.newInstance(remark,title,btnOk, btnCancel)
    bsd.setListener(object : BottomSheetConfirm.OnClickListener{
        override fun onYes() {
            bsd.dismiss()

            // The mode is switched before loginSwitch so the request is labelled from the new
            // mode, which here makes token_type "DLS".
            switchToCloudMode()
            layout?.let {
                updateDLSToolbar(activity,it)
            }

            loginSwitch(viewModel)
        }

        override fun onCancel() {
            bsd.dismiss()
        }
    })
    bsd.show(activity.supportFragmentManager,bsd.tag)
}

fun showDialogBackToRegular(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding?, viewModel: DLSViewModel){
    val remark = activity.getString(R.string.label_sure)
    val title = activity.getString(R.string.back_to_regular)
    val btnOk = activity.getString(R.string.continu)
    val btnCancel = activity.getString(R.string.cancel)

    val bsd = BottomSheetConfirm.newInstance(remark,title,btnOk, btnCancel)
    bsd.setListener(object : BottomSheetConfirm.OnClickListener{
        override fun onYes() {
            bsd.dismiss()

            switchToCloudMode()
            layout?.let {
                updateDLSToolbar(activity,it)
            }

            loginSwitch(viewModel)
        }

        override fun onCancel() {
            bsd.dismiss()
        }
    })
    bsd.show(activity.supportFragmentManager,bsd.tag)
}

/**
 * Restarts at LandingPageAct in a fresh task, then ends the process so all state held in memory is
 * rebuilt from the saved mode and tokens.
 */
fun reloadApp(activity: AppCompatActivity){
    activity.lifecycleScope.launch {
        val intent = Intent.makeRestartActivityTask(
            Intent(
                activity,
                LandingPageAct::class.java
            ).component)
        intent.setPackage(activity.packageName)
        activity.startActivity(intent)
        // Ending the process right after startActivity is what forces the restart; the new task is
        // started by the system in a new process.
        Runtime.getRuntime().exit(0)
    }
}

/**
 * Undoes one mode toggle, redraws the toolbar to match, and shows msg to the user.
 */
fun rollbackMode(activity: BaseBindingActivity, layout: LayoutMdlsBinding, msg:String){
    switchBaseUrl()
    updateDLSToolbar(activity,layout)
    activity.toast(msg)
}

fun rollbackMode(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, msg:String){
    switchBaseUrl()
    updateDLSToolbar(activity,layout)
    activity.toast(msg)
}

/**
 * Save first, restart second: reloadApp ends the process, so anything after it would not run.
 */
fun handleLoginSwitch(activity: BaseBindingActivity, loginSwitch: LoginSwitchModel){
    saveLoginSwitchData(loginSwitch)
    reloadApp(activity)
}

fun handleLoginSwitch(activity: AMPBaseBindingActivity, loginSwitch: LoginSwitchModel){
    saveLoginSwitchData(loginSwitch)
    reloadApp(activity)
}

/**
 * A registered email goes straight to the login switch. Otherwise the mode is toggled and the
 * toolbar redrawn before the password dialog opens, and confirming that dialog toggles the mode
 * back before sending the request.
 */
fun handleCheckEmail(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel, checkEmail : CheckEmailModel){
    if(checkEmail.data?.attributes?.registered!!){
        loginSwitch(viewModel)
    }else{
        switchBaseUrl()
        updateDLSToolbar(activity,layout)
        inputPasswordDialog(activity,layout,viewModel)
    }
}

fun handleCheckEmail(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel, checkEmail : CheckEmailModel){
    if(checkEmail.data?.attributes?.registered!!){
        loginSwitch(viewModel)
    }else{
        switchBaseUrl()
        updateDLSToolbar(activity,layout)
        inputPasswordDialog(activity,layout,viewModel)
    }
}

fun saveDLSBaseUrlHost(){
    var BASE_URL = PreferenceManager.getInstance().getString("dls_base_url","")!!
    var BASE_URL_NEW = PreferenceManager.getInstance().getString("dls_base_url_new","")!!
    if(BASE_URL.contains("http://")){
        BASE_URL = BASE_URL.subSequence(7,BASE_URL.length).toString()
    }
    if(BASE_URL.contains("https://")){
        BASE_URL = BASE_URL.subSequence(8,BASE_URL.length).toString()
    }

    if(BASE_URL_NEW.contains("http://")){
        BASE_URL_NEW = BASE_URL_NEW.subSequence(7,BASE_URL_NEW.length).toString()
    }
    if(BASE_URL_NEW.contains("https://")){
        BASE_URL_NEW = BASE_URL_NEW.subSequence(8,BASE_URL_NEW.length).toString()
    }
    PreferenceManager.getInstance().putString("dls_base_url_host",BASE_URL)
    PreferenceManager.getInstance().putString("dls_base_url_host_new",BASE_URL_NEW)
}

fun saveBaseUrlHost(){
    var BASE_URL = AppConfig.BASE_URL
    var BASE_URL_NEW = AppConfig.BASE_URL_NEW
    if(BASE_URL.contains("http://")){
        BASE_URL = BASE_URL.subSequence(7,BASE_URL.length-1).toString()
    }
    if(BASE_URL.contains("https://")){
        BASE_URL = BASE_URL.subSequence(8,BASE_URL.length-1).toString()
    }

    if(BASE_URL_NEW.contains("http://")){
        BASE_URL_NEW = BASE_URL_NEW.subSequence(7,BASE_URL_NEW.length-1).toString()
    }
    if(BASE_URL_NEW.contains("https://")){
        BASE_URL_NEW = BASE_URL_NEW.subSequence(8,BASE_URL_NEW.length-1).toString()
    }
    PreferenceManager.getInstance().putString("base_url_host",BASE_URL)
    PreferenceManager.getInstance().putString("base_url_host_new",BASE_URL_NEW)
}

//endregion

//region results
fun handleCheckDLSUDP(response: ResponseNotifyHelper, activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){

}

fun handleCheckDLSUDP(response: ResponseNotifyHelper, activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){

}
//endregion
