/*
 * Models a parcelable feed post whose Gson-mapped fields mostly default to null, zero or empty,
 * and derives views from its list of content items. Items are filtered by their type string into
 * images and videos. The contentItems property rebuilds the body so leading paragraphs become one
 * merged paragraph, inserted before the first video or image. Changes never mutate the post:
 * addSubmissions and the with helpers return copies, and the companion merges one open list post
 * with a further feed page by appending that page as submissions. The diff callbacks compare posts
 * by id for identity and by full data equality for contents.
 */
package com.norsavia.android.data.models

import android.os.Parcelable
import com.norsavia.android.data.models.response.FeedResponse
import com.norsavia.android.data.models.response.PostResponse
import com.norsavia.android.utils.Strings
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Post(
  val submissions: List<Post>? = null,
  val score: Int = 0,
  val title: String? = null,
  val excerpt: String? = null,
  val views: Int = 0,
  val thumbnail: String? = null,
  val content: List<ContentItem>? = null,
  val source: Source? = null,
  @SerializedName("experiment") val experiment: Experiment? = null,
  @SerializedName("content_type") val contentType: String? = null,
  @SerializedName("content_type_raw") val contentTypeRaw: String? = null,
  @SerializedName("comment_count") val commentCount: Int = 0,
  @SerializedName("is_open_list") val openList: Boolean = false,
  @SerializedName("cover_image") val coverImage: CoverImage? = null,
  @SerializedName("submissions_count") val submissionCount: Int = 1,
  @SerializedName("is_ongoing") val ongoing: Boolean = false,
  @SerializedName("accepting_submissions") val acceptingSubmissions: Boolean = false,
  @SerializedName("open_list") val openListParent: Post? = null,
  @SerializedName("shareable_urls") val sharableUrls: SharableUrls? = null,
  val author: User? = null,
  val id: Int,
  val position: Int = 0,
  val isNew: Boolean = false,
  @SerializedName("categories") val categories: List<Long>? = emptyList(),
  @SerializedName("open_list_texts") val openListTexts: List<OpenListText>? = emptyList()
) : FeedItem(), Parcelable {

  companion object {

    /**
     * Every other field keeps its default, so hasIdOnly is true for the result.
     */
    fun create(id: Int) = Post(id = id)

    fun getMergedOpenList(first: PostResponse, second: FeedResponse): Post {
      // The first response's post is kept, and the second response's items go after any
      // submissions it already holds.
      return first.data.addSubmissions(second.getData(emptyList()))
    }
  }

  /**
   * Items whose attachment() is null are dropped here, while contentVideos keeps whatever
   * attachment() returns.
   */
  val contentImages: List<Attachment>
    get() = content?.filter { it.type() == "image" }?.mapNotNull { it.attachment() } ?: emptyList()

  private val contentVideos
    get() = content?.filter { it.type() == "video" }?.map { it.attachment() } ?: emptyList()

  fun addSubmissions(newSubmissions: List<Post>): Post {
    // A null list is replaced by the new one, and an existing list is appended to without removing
    // duplicates.
    return copy(submissions = submissions?.plus(newSubmissions) ?: newSubmissions)
  }

  override fun areContentsTheSame(newItem: FeedItem): Boolean {
    // Data class equality covers every field, and any item that is not a Post returns false.
    return this@Post == newItem as? Post ?: return false
  }

  override fun areItemsTheSame(newItem: FeedItem): Boolean {
    // A non-Post item gives null here, so the comparison is false.
    return id == (newItem as? Post)?.id
  }

  // Leading paragraphs are merged into one, placed before the first video or image
  val contentItems: List<ContentItem>
    get() {
      if (content.isNullOrEmpty()) return content ?: emptyList()
      var isFirst = true
      var paragraphText = ""
      var originalFirstParagraph: ContentItem? = null
      val list = mutableListOf<ContentItem>()
      for ((i, contentItem) in content.withIndex()) {
        val text = contentItem.text()
        // Paragraphs holding an img tag are skipped even when they lead the content.
        if (contentItem.type() == "paragraph" && text?.contains("<img") == true) {
          continue
        }
        // isFirst turns false at the first item that is not a paragraph, so later paragraphs stay
        // in place; for example [p1, p2, image, p3] becomes [merged, image, p3].
        val isParagraphText = contentItem.type() == "paragraph" && isFirst

        if (isParagraphText) {
          //only remember original first paragraph text
          if (originalFirstParagraph == null) {
            originalFirstParagraph = contentItem
          }
          // Texts are joined with two br tags, and a blank accumulated text is replaced rather
          // than prefixed.
          paragraphText = if (Strings.isBlank(paragraphText)) {
            contentItem.text() ?: ""
          } else {
            "$paragraphText<br /><br />${contentItem.text()}"
          }
        } else {
          list.add(contentItem)
          isFirst = false
        }
      }
      val firstParagraph = ContentItem.create("paragraph", paragraphText)
      // originalFirstParagraph only records whether a leading paragraph was seen; without one,
      // nothing is inserted.
      if (Strings.isBlank(firstParagraph.text()) || originalFirstParagraph == null) return list
      // getPositionByContent falls back to 0, so the merged paragraph goes first when no matching
      // item exists.
      val position = when (itemType) {
        FeedType.VIDEO -> list.getPositionByContent("video")
        FeedType.SINGLE_PIC -> list.getPositionByContent("image")
        else -> 0
      }
      list.add(position, firstParagraph)

      return list
    }

  /**
   * Gives the index of the first item of the given type, or 0 when there is none.
   */
  private fun List<ContentItem>.getPositionByContent(type: String): Int {
    if (isEmpty()) return 0
    withIndex().forEach { indexContent ->
      if (indexContent.value.type() == type) {
        return indexContent.index
      }
    }

    return 0
  }

  override val itemType: FeedType
    get() = FeedType.fromString(contentType)

  val nonNullTitle: String
    get() = if (title.isNullOrBlank() || title == "null") "" else title

  fun withIsNew(isNew: Boolean) = copy(isNew = isNew)

  fun withPosition(position: Int) = copy(position = position)

  fun withScore(score: Int) = copy(score = score)

  fun withTitle(title: String) = copy(title = title)

  val videoUrl: String?
    get() = contentVideos.firstOrNull()?.attachmentUrl()

  val video: Attachment?
    get() = contentVideos.firstOrNull()

  fun hasExcerpt() = excerpt != null && excerpt.isNotBlank()

  fun hasFullContent() = content?.isNotEmpty() == true

  fun hasIdOnly() = content.isNullOrEmpty() && coverImage == null && title.isNullOrBlank()

  fun hasSource() = source != null && !Strings.isBlank(source.link())

  fun hasSubmissions(): Boolean {
    // Only open lists depend on their submissions; every other post reports true.
    return if (openList) submissions?.isNotEmpty() == true else true
  }

  /**
   * True only when categories holds this one fixed id; a null list gives false.
   */
  fun hideComments() = categories?.contains(792335L) == true

  fun isScrollable(): Boolean {
    // Video and single picture posts are the only types reported as not scrollable.
    return when (itemType) {
      FeedType.VIDEO,
      FeedType.SINGLE_PIC -> false
      else -> true
    }
  }

  fun isTextOpenList() = contentTypeRaw == "text-open-list"
}
