/*
 * Keeps the ordered row list for a post screen and inserts new rows in front of a trailing block
 * made of the recommended posts, their header and the footer. Nearly every add method gets its
 * insertion index from getLastPostContentItemPosition, so content, submission headings, controls,
 * load-more and progress rows stay above that block. Rows are told apart by their type string, and
 * each lookup scans the whole list. addAds spaces ads only among the image rows present when it
 * runs. The list is a public mutable field, so callers can also change it directly.
 */
package com.norsavia.android.data.models.internal.post

import com.norsavia.android.data.api.ads.model.AdsConfig
import com.norsavia.android.data.models.ContentItem
import com.norsavia.android.data.models.OpenListText
import com.norsavia.android.data.models.Post

class PostContentData {

    /**
     * Created by mutableListOf, so it is an ArrayList, and subList views of it become invalid
     * after any structural change.
     */
    val data = mutableListOf<ContentItem>()

    fun add(item: ContentItem) {
        data.add(item)
    }

    fun add(position: Int, item: ContentItem) {
        data.add(position, item)
    }

    fun addAll(append: List<ContentItem>) {
        if (append.isNotEmpty()) {
            data.addAll(append)
        }
    }

    fun addAll(position: Int, item: List<ContentItem>) {
        data.addAll(position, item)
    }

    /**
     * Adds the add-image row at most once, at the end of the content.
     */
    fun addImageAdditionButton() {
        val itemCount = getItemCount("open_list_add")
        if (itemCount == 0) {
            val position = getLastPostContentItemPosition()
            data.add(position, ContentItem.create("open_list_add"))
        }
    }

    fun addProgressBar() {
        val position = getLastPostContentItemPosition()
        data.add(position, ContentItem.create("progress"))
    }

    /**
     * add numbers heading before every submission
     */
    fun addSubmissions(submissions: List<Post>?, startCounter: Int, openListTexts: List<OpenListText>?) {
        // startCounter is the number of submissions already shown; with 5, the first heading reads
        // "#6  title".
        var startCounter = startCounter
        if (submissions.isNullOrEmpty()) return

        // Only entries with an after number and non-blank text are kept; if two share the same
        // after value, associate keeps the later one.
        var openListTextsMap = mapOf<Int?, String?>()
        if (openListTexts != null) {
            openListTextsMap = openListTexts
                .filter { it.after != null && !it.text.isNullOrBlank() }
                .associate { it.after to it.text }
        }

        for (submission in submissions) {
            val title = "#${++startCounter}  ${submission.nonNullTitle}"
            val headingItem = ContentItem.create("heading", title)
            // Each insert recomputes the position, so a submission's rows land in order: heading,
            // content items, controls, then any text.
            data.add(getLastPostContentItemPosition(), headingItem)

            for (contentItem in submission.contentItems) {
                data.add(getLastPostContentItemPosition(), contentItem)
            }

            val openListControls = ContentItem.create(
                "open_list_controls",
                submission
            )
            data.add(getLastPostContentItemPosition(), openListControls)

            if (openListTextsMap.isNotEmpty()) {
                // The text is keyed by submission number, so after = 6 puts it below the controls
                // of submission #6.
                openListTextsMap[startCounter]?.let {
                    data.add(getLastPostContentItemPosition(), ContentItem.create("open_list_text", it))
                }
            }


        }
    }

    fun removeItemsOfType(type: String) {
        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // remove on the list inside a for loop would raise.
        val iterator = data.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.type() == type) {
                iterator.remove()
            }
        }
    }

    fun addLoadMoreButton(totalSubmissionsCount: Int) {
        val submissionCount = getSubmissionItemCount()
        // Example: 30 in total and 10 loaded give a load-more row carrying 20; nothing is added
        // once all are loaded.
        if (totalSubmissionsCount > submissionCount){
            data.add(getLastPostContentItemPosition(),
                ContentItem.create(
                    "open_list_load_more",
                    totalSubmissionsCount - submissionCount
                )
            )
        }
    }

    /**
     * @return insertion position after the last post content item, before the footer and the recommended posts with their header.
     */
    private fun getLastPostContentItemPosition(): Int {
        // The extra one counts the header of the recommended section, which is present only when
        // there are recommended posts. Example: 20 rows, 2 footers and 3 recommended posts give 20
        // - 2 - 4 = 14. Rows of these types are counted wherever they sit, so the result is right
        // only when they are all at the end.
        var recommendedRowCount = getItemCount("recommended_post")
        if (recommendedRowCount > 0) {
            recommendedRowCount += 1
        }
        val footerCount = getItemCount("footer")
        return data.size - footerCount - recommendedRowCount
    }

    fun getSubmission(id: Int): Post? {
        for (item in data) {
            // Returns the submission of the first row of any type whose submission has this id.
            if (item.submission() != null && item.submission()!!.id == id) {
                return item.submission()
            }
        }
        return null
    }

    fun getItemCount(type: String): Int {
        var counter = 0
        for (item in data) {
            if (item.type() == type) {
                counter++
            }
        }
        return counter
    }

    fun getItemCount(): Int {
        return data.size
    }

    /**
     * @return total count of submission minus recommended submissions
     */
    fun getSubmissionItemCount(): Int {
        var counter = 0
        for (item in data) {
            // Recommended rows also carry a submission, so they are excluded from the loaded count
            // that addLoadMoreButton compares against.
            if (item.submission() != null && item.type() != "recommended_post") {
                counter++
            }
        }
        return counter
    }

    fun addTitleItemAfter(title: String?, type: String) {
        val titleItemCount = getItemCount("title")
        // Only one title row is ever inserted; a null title throws at the !! below.
        if (titleItemCount != 0) return
        val titleItem = ContentItem.create("title", title!!)
        var position = 0
        // position ends one past the first row of the given type; if none matches, it reaches
        // data.size and the title is appended.
        for (item in data) {
            position++
            if (item.type() == type) {
                break
            }
        }
        data.add(position, titleItem)
    }

    fun get(position: Int) = data[position]

    fun updateSubmission(submission: Post) {
        var positionToUpdate = -1
        var counter = -1
        for (item in data) {
            counter++
            if (item.submission() != null && item.submission()!!.id == submission.id) {
                positionToUpdate = counter
                break
            }
        }

        if (positionToUpdate != -1) {
            // Only the first matching row is replaced, by the row that withSubmission returns.
            data[positionToUpdate] = data[positionToUpdate].withSubmission(submission)
        }
    }

    /**
     *
     * @return position of specific image that has url equals to imageUrl
     */
    fun getImagePosition(imageUrl: String, imageItemType: String): Int {
        // Counts the rows of imageItemType before the matching one, which gives its index among
        // those rows only; with no match, it returns the total number of such rows.
        var imagePositionInArray = 0
        for (item in data) {
            if (item.type() == imageItemType) {
                if (imageUrl == item.attachment()?.attachmentUrl()) break
                imagePositionInArray++
            }
        }
        return imagePositionInArray
    }

    /**
     * adStart runs one past the index of the current row. Example: [heading, image, paragraph,
     * image] with imageStart 1 reaches the count at index 1, steps over the paragraph and returns
     * 3. If the count is never reached, it returns data.size + 1.
     */
    private fun getAdPositionAfterImage(imageStart: Int): Int {
        var imagesCount = 0
        var adStart = 1
        for (item in data) {
            if (item.type() == "image") {
                imagesCount += 1
            }
            if (imageStart == imagesCount) {
                if (adStart < data.size && data[adStart].type() == "paragraph") {
                    adStart += 1
                }
                if (adStart < data.size && data[adStart].type() == "open_list_controls") {
                    adStart += 1
                }
                break
            } else {
                adStart += 1
            }
        }
        return adStart
    }

    fun hasProgressItem(): Boolean {
        val progressCount = getItemCount("progress")
        val errorCount = getItemCount("error")
        // A single progress row or a single error row is enough to make this true.
        return progressCount != 0 || errorCount != 0
    }

    fun addAds(adsConfig: AdsConfig) {

        // firstMrecPosition is used here as a list index, but below as an image number.
        if (adsConfig.post.firstMrecPosition > -1){
            data.add(adsConfig.post.firstMrecPosition, ContentItem.create("ad"))
        }

        val imagesCount = getItemCount("image")
        // Both values are read after the first ad is inserted, and lastItemPosition is not updated
        // as the loop adds more ads.
        val lastItemPosition = getLastPostContentItemPosition()

        var mrecPosition = adsConfig.post.firstMrecPosition
        val mrecDensity = adsConfig.post.mrecDensity

        // With -1, one ad goes at the end of the content; if the row just before it is already an
        // ad, addAd replaces that row instead of adding a second one.
        if (mrecPosition == -1) {
            val adPosition = lastItemPosition;
            val prevItem: ContentItem = data[adPosition - 1]
            addAd(if (prevItem.type() == "ad") adPosition - 1 else adPosition)
        } else if (mrecPosition >= 1 && mrecPosition < imagesCount) {
            // Example: first position 2, density 3 and lastItemPosition 12 put ads after images 2,
            // 5 and 8, then stop when 12 > 14 fails.
            while (lastItemPosition > (mrecPosition + mrecDensity)) {
                val adPosition = getAdPositionAfterImage(mrecPosition)
                addAd(adPosition)
                mrecPosition += (mrecDensity)
            }
        }
    }

    private fun addAd(position: Int) {
        // A position equal to size appends, and a larger one adds nothing; an existing ad at the
        // position is swapped for a new ad row.
        val isPastEnd = data.size < position;
        if (data.size > position && "ad" == data[position].type()) {
            data[position] = ContentItem.create("ad")
        } else if (!isPastEnd) {
            data.add(position, ContentItem.create("ad"))
        }
    }

    fun removeLastAdIfNeeded() {
        val absoluteLastIndex: Int = getLastPostContentItemPosition();
        // Checks the row two places above the insertion point and removes it if it is an ad.
        val lastIndex = absoluteLastIndex - 2;
        if (data.size > lastIndex && "ad" == data[lastIndex].type()) {
            data.removeAt(lastIndex);
        }
    }

    fun size(): Int {
        return data.size
    }

    fun subList(start: Int, end: Int): List<ContentItem> {
        // Returns a view backed by data, not a copy.
        return data.subList(start, end);
    }

    override fun toString(): String {
        return "PostContentData{data=$data}"
    }
}
