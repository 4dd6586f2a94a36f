/*
 * Builds two fixed, ordered lists of localized report reasons from string resources: one for
 * reporting content and one for reporting a user. Both lists have seven entries, share the spam
 * entry and end with the same other-reason entry.
 */
package mam.reader.ilibrary.reporting

import android.content.Context
import mam.reader.elibraryuhafiz.R

class ReasonContract(context: Context) {
    /**
     * The strings are resolved once, at construction, so they use the locale of the given Context
     * at that time.
     */
    val flagContent = listOf(
        context.getString(R.string.report_flag_not_interested),
        context.getString(R.string.report_flag_spam),
        context.getString(R.string.report_flag_copyright_issue),
        context.getString(R.string.report_flag_false_information),
        context.getString(R.string.report_flag_sexual_harassment),
        context.getString(R.string.report_flag_hate),
        context.getString(R.string.report_flag_other_reason)
    )

    val flagUser = listOf(
        context.getString(R.string.report_flag_not_interested_user),
        context.getString(R.string.report_flag_spam),
        context.getString(R.string.report_flag_user_hacked),
        context.getString(R.string.report_flag_user_pretend_me_or_other),
        context.getString(R.string.report_flag_user_comment_sexual_harassment),
        context.getString(R.string.report_flag_user_comment_hate),
        context.getString(R.string.report_flag_other_reason)
    )
}
