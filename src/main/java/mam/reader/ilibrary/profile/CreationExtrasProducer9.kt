package mam.reader.ilibrary.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the producer's extras, else the activity's default extras. */
private class CreationExtrasProducer9(
    private val producer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * A non-null producer always wins, even if its extras lack what the factory needs.
     */
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
