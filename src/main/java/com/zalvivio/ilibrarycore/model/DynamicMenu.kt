package com.zalvivio.ilibrarycore.model

import java.io.Serializable

/**
 * The menu entries of the profile page, built on the device from the menu names the server
 * enables.
 */
class DynamicMenu {

    /**
     * One entry: its icon (drawable resource), menu name, title (string resource) and its place in
     * the sorted menu.
     */
    data class Data(
        val icon: Int,
        val name: String,
        val displayName: Int,
        val positionDisplay: Int
    ) : Serializable
}
