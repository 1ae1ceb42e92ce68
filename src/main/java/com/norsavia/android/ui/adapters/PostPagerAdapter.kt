/*
 * Pages through a feed with one PostFragment per position, and a null FragmentManager fails at
 * construction through !!.
 */
package com.norsavia.android.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norsavia.android.data.models.internal.feed.Feed
import com.norsavia.android.ui.fragments.PostFragment

class PostPagerAdapter(private val feed: Feed, fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
	override fun getCount() = feed.size()
	/**
	 * The flag passed to newInstance is true only when the feed holds exactly one item.
	 */
	override fun getItem(position: Int): Fragment = PostFragment.newInstance(position, feed.size() == 1)
}
