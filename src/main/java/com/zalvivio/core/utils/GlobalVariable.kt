/*
 * Derives a key from the app name: "My App" becomes "MyApp_menu_list".
 */
package com.zalvivio.core.utils

import com.zalvivio.core.app.MocoApp

object GlobalVariable {

    var MENU_LIST = MocoApp.appContext.getApplicationName().replace(Regex("\\s+"), "") + "_menu_list"
        private set
}
