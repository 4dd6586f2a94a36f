/*
 * Configures a Compression builder: each call sets a 480 by 480 target resolution and quality 30,
 * so it can be passed where a compression lambda is expected.
 */
package mam.reader.ilibrary.profile.fragment

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

/**
 * Compress image setting for the profile picture
 * */
internal object CompressImageSettings : Function1<Compression, Unit> {
    override fun invoke(config: Compression) {
        config.resolution(480, 480)
        config.quality(30)
    }
}
