/*
 * Hands back the activity's default view-model provider factory, read from the activity on every
 * invocation.
 */
package mam.reader.ilibrary.audio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultProviderFactory4(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
