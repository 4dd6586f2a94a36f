/*
 * Turns a ComponentActivity into a no-argument producer of its default ViewModelProvider.Factory,
 * for callers that take a factory lambda.
 */
package mam.reader.ilibrary.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Retrieve [ViewModelProvider.Factory] from the given [ComponentActivity] instance.
 */
internal class ActivityFactory13(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Nothing is cached, so each invocation reads the activity's current default factory.
     */
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
