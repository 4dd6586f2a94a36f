/*
 * Bundles one item's metadata, source, resume position and media type with an optional player
 * view.
 */
package com.android.amplayer.model

import com.google.android.exoplayer2.ui.PlayerView

import java.io.Serializable

/**
 * Every field but videoPlayerView has a default, so each call must pass that view, possibly null.
 */
class ASong(
    val songId: String? = "",
    val title: String? = "",
    val clipArt: String? = "",
    private val artist: String? = "<UnKnown>",
    val source: String? = "",
    val songType: Int = 0,
    val duration: String = "",
    private val category: String? = "",
    val lastPosition: Long = 0L,
    val mediaType: Int = 0,
    val onResume: Boolean = false,
    val videoPlayerView: PlayerView?) : Serializable
