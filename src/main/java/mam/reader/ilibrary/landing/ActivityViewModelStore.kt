/*
 * Supplies the wrapped activity's ViewModelStore, reading the property anew on every invocation.
 */
package mam.reader.ilibrary.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
