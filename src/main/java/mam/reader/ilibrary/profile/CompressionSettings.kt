/*
 * Configuration block for the Compressor library, applied to a Compression to set its target
 * resolution and output quality.
 */
package mam.reader.ilibrary.profile

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

/** Compressor settings: 480x480 at quality 30. */
private object CompressionSettings : Function1<Compression, Unit> {
    /**
     * Changes the passed Compression in place and returns Unit, matching the configuration
     * lambda's type.
     */
    override fun invoke(compression: Compression) {
        compression.resolution(480, 480)
        compression.quality(30)
    }
}
