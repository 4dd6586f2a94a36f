package mam.reader.ilibrary.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when it gives any, else the activity's default extras.
class BookDetailActViewModelExtras24(private val extrasProducer: (() -> CreationExtras?)?,
                                     private val thisViewModels: ComponentActivity): () -> CreationExtras{

    override
    fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, both fall back to the activity's
        // default creation extras.
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
