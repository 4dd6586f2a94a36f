/*
 * Holds a menu configuration parsed by Gson: a default flag and menu entries, and @Keep stops code
 * shrinking from removing or renaming the classes.
 */
package com.zalvivio.ilibrarycore.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuList(
    @SerializedName("is_default")
    private val isDefault: Boolean,
    @SerializedName("menu")
    val menu: List<Menu>
) {
    /**
     * Gson turns the untyped sub-menu elements into generic maps, lists or numbers.
     */
    @Keep
    data class Menu(
        @SerializedName("android_menu")
        val androidMenu: List<String>,
        @SerializedName("dashboard_menu")
        private val dashboardMenu: String?,
        @SerializedName("menu_index")
        private val menuIndex: Int,
        @SerializedName("menu_name")
        private val menuName: String?,
        @SerializedName("sub_menu")
        private val subMenu: List<Any>?
    )
}
