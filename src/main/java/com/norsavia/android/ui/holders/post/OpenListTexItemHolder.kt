/*
 * Renders one item's HTML text into a list paragraph with tappable links. bind may run many times
 * on a recycled holder, and each call replaces the text and the movement method.
 */
package com.norsavia.android.ui.holders.post

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.norsavia.android.data.models.ContentItem
import com.norsavia.android.databinding.PostOpenTextParagraphBinding

/**
 * A text the editors placed between the submissions of an open list (HTML).
 */
class OpenListTexItemHolder(private val binding: PostOpenTextParagraphBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(contentItem: ContentItem) {
        binding.postContentTitle.text =
            HtmlCompat.fromHtml(contentItem.text().orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without this movement method, links parsed from the HTML are shown but do nothing when
        // tapped.
        binding.postContentTitle.movementMethod = LinkMovementMethod.getInstance()
    }
}
