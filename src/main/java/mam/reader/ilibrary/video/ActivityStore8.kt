package mam.reader.ilibrary.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Retrieve [ViewModelStore] from the given [ComponentActivity] instance.
 */
internal class ActivityStore8(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * The store is tied to the activity, so ViewModels survive configuration changes.
     */
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
