/*
 * Gives the home screen pager one FeedFragment per feed type, featured then trending, each created
 * with the same optional category. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment
 * on the current page is resumed.
 */
package com.norsavia.android.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norsavia.android.R
import com.norsavia.android.data.models.internal.feed.FeedType
import com.norsavia.android.ui.fragments.FeedFragment

class HomeScreenAdapter @JvmOverloads constructor(
    private val context: Context,
    fm: FragmentManager,
    private val categoryId: Int? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The order of this list sets the page order; count, fragments, screen names and titles all
     * index it by position.
     */
    private val feedTypes: MutableList<FeedType> = mutableListOf()

    /**
     * Passed to every fragment so it can tell whether a categoryId was given.
     */
    private val hasNoCategory: Boolean = categoryId == null

    init {
        feedTypes.add(FeedType.FEATURED)
        feedTypes.add(FeedType.TRENDING)
    }

    override fun getCount(): Int = feedTypes.size

    override fun getItem(position: Int): Fragment {
        val feedType = feedTypes[position]
        return FeedFragment.newInstance(feedType, categoryId, hasNoCategory)
    }

    fun getScreenName(position: Int): String = feedTypes[position].value

    /**
     * The when has no else, so a new FeedType value needs a title branch here before this
     * compiles.
     */
    override fun getPageTitle(position: Int): String {
        return when (feedTypes[position]) {
            FeedType.FEATURED -> context.getString(R.string.feed_category_featured)
            FeedType.TRENDING -> context.getString(R.string.feed_category_trending)
        }
    }
}
