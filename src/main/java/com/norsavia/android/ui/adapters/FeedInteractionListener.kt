/*
 * Merges the item, video and controls callback interfaces into the single listener type that the
 * feed adapter passes to its holders.
 */
package com.norsavia.android.ui.adapters

import com.norsavia.android.ui.holders.BaseVideoHolder
import com.norsavia.android.ui.holders.ControlsHolder
import com.norsavia.android.ui.holders.feed.FeedItemHolder

interface FeedInteractionListener :
    FeedItemHolder.FeedItemInteractionListener,
    BaseVideoHolder.VideoActionListener,
    ControlsHolder.ControlsActionListener
