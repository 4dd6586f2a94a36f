/*
 * A function object that, when invoked, returns ViewModelFactory.getInstance() as the
 * ViewModelProvider.Factory wherever a factory producer is expected.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

@Suppress("UNCHECKED_CAST")
internal object ProfileInfoFragmentUploadFileViewModelFactory: () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
