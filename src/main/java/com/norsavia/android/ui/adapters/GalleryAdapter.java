/*
 * Supplies the pages of an image gallery pager for one post, each page built as a
 * GalleryImageFragment. In PAGED mode the pages are the post's content images, followed by one
 * cover image per submission when the post is an open list. Any other mode has a single page
 * showing the post's own cover. getCount and getItem must agree on this layout for every position
 * to resolve.
 */
package com.norsavia.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norsavia.android.data.models.GalleryItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.ui.activities.GalleryActivity;
import com.norsavia.android.ui.fragments.GalleryImageFragment;

public class GalleryAdapter extends FragmentStatePagerAdapter {

    public Post post;

    public final GalleryActivity.PostType postType;

    public GalleryAdapter(final Post post, final FragmentManager fm, final GalleryActivity.PostType type) {
        super(fm);
        postType = type;
        this.post = post;
    }

    /**
     * For example, 3 content images plus an open list of 5 submissions gives 8 pages. Position 4
     * maps to submission index 1 and is titled "#2 " followed by its title.
     */
    @Override public Fragment getItem(final int position) {
        String title = null;
        String imageUrl = null;
        String sharableUrl = null;
        Post post = null;

        if (postType == GalleryActivity.PostType.PAGED) {
            int imageCount = this.post.getContentImages() == null ? 0 : this.post.getContentImages().size();
            // Positions past the last content image map to submissions; everything before that is
            // a content image.
            if (this.post.getOpenList() && position > imageCount - 1 && this.post.getSubmissions() != null) {
                int submissionPosition = position - imageCount;

                post = this.post.getSubmissions().get(submissionPosition);

                imageUrl = post.getCoverImage()
                    .url();

                title = "#" + (submissionPosition + 1) + " " + post.getNonNullTitle();

                if (post.getSharableUrls() != null) {
                    sharableUrl = post.getSharableUrls()
                        .getUrl();
                }
            } else {
                // Content-image pages carry no title and no post, only the attachment URL and its
                // share link.
                imageUrl = this.post.getContentImages()
                    .get(position)
                    .attachmentUrl();

                sharableUrl = this.post.getContentImages()
                    .get(position)
                    .shareableUrl();
            }
        } else {
            // The position is ignored here because getCount returns 1 outside PAGED mode.
            post = this.post;
            imageUrl = post.getCoverImage()
                .url();

            title = "#" + post.getPosition() + " " + post.getNonNullTitle();

            if (post.getSharableUrls() != null) {
                sharableUrl = post.getSharableUrls().getUrl();
            }
        }

        return GalleryImageFragment.newInstance(GalleryItem.create(title, sharableUrl, post, imageUrl));
    }

    @Override public int getCount() {
        if (postType == GalleryActivity.PostType.PAGED) {

            int count = 0;

            // A missing image list or a missing submissions list counts as zero pages.
            if (post.getContentImages() != null) {
                count = post.getContentImages().size();
            }

            if (post.getOpenList() && post.getSubmissions() != null) {
                count += post.getSubmissions()
                    .size();
            }

            return count;
        }

        return 1;
    }
}
