/*
 * Builds the privacy consent line. It starts with a localized opening sentence, then adds a terms
 * link, the localized word for "and", and a privacy link. SpannableBuilder joins these with single
 * spaces and makes only the two links clickable.
 */
package com.bytedance.ultraman.account.privacy

import android.text.Spannable
import com.bytedance.ultraman.account.AccountResources
import com.bytedance.ultraman.utils.ViewUtils

object PrivacyTextProvider {

    fun buildText(): Spannable {
        val startText = ViewUtils.getString(AccountResources.StringIds.privacy_unchecked_start_text)
        val textColor = ViewUtils.getColor(AccountResources.ColorIds.TextSecondary)
        // Both links use the secondary text color. The builder puts each span at the first match
        // of its text, so a link's words must not already appear earlier in the line.
        val builder = SpannableBuilder(startText)
                .add(WebLinkSpan(textColor, ViewUtils.getString(AccountResources.StringIds.login_term_privacy_term), "https://static.example/docs/terms.html"))
                .add(PlainText(ViewUtils.getString(AccountResources.StringIds.account_and)))
                .add(WebLinkSpan(textColor, ViewUtils.getString(AccountResources.StringIds.login_term_privacy_privacy), "https://static.example/docs/privacy.html"))
        return builder.build()
    }
}
