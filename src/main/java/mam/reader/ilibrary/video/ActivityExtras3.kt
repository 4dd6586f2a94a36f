package mam.reader.ilibrary.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Retrieve [CreationExtras] from the given [ComponentActivity] instance or from the [extrasProducer]
 * provided.
 */
internal class ActivityExtras3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A given producer always wins; the activity's default extras are used only when it is null.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
