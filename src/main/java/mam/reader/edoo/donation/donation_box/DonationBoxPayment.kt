/*
 * Gives one payable figure, reachable as a plain function or as an order extension, and both
 * format the same sum.
 */
package mam.reader.edoo.donation.donation_box

import com.zalvivio.core.utils.idrFormat
import com.zalvivio.ilibrarycore.model.OrderBoxListModel

/**
 * Amount to pay for a donation-box order, as rupiah text: the order amount less its discount,
 * plus the service fee and the tax (the same sum the payment detail screen shows as its total).
 */
fun calculatePaymentAsIdr(data: OrderBoxListModel.Data): String =
    idrFormat(data.amount - data.discountAmount + data.serviceFeeAmount + data.taxAmount)

/**
 * Renamed on the JVM because the two functions would otherwise compile to the same static
 * signature.
 */
@JvmName("calculatePaymentAsIdrOf")
fun OrderBoxListModel.Data.calculatePaymentAsIdr(): String = calculatePaymentAsIdr(this)
