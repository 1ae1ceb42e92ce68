/*
 * Declares the backend's HTTP endpoints for Retrofit, which generates the implementation. Each
 * method maps to one path. @Query arguments are appended to the URL, @Path fills a segment, and
 * @Body objects are serialized as the request body. Most calls return an RxJava 1 Observable, and
 * Retrofit's Rx adapter only sends the request when that Observable is subscribed. deleteAccount
 * and newsletter are suspend functions that run inside a coroutine instead. Endpoints typed
 * Observable<Void> matter only for success or error, since they carry no usable body. Paged
 * listings share a limit/offset pair, so a page size of 20 and an offset of 40 ask for the third
 * page.
 */
package com.norsavia.android.data.api

import com.norsavia.android.data.models.request.CommentRequest
import com.norsavia.android.data.models.request.ForgotRequest
import com.norsavia.android.data.models.request.ImageUploadRequest
import com.norsavia.android.data.models.request.LoginRequest
import com.norsavia.android.data.models.request.NewsletterStatusRequest
import com.norsavia.android.data.models.request.ProfileRequest
import com.norsavia.android.data.models.request.RegisterRequest
import com.norsavia.android.data.models.request.ReportRequest
import com.norsavia.android.data.models.request.SubmissionRequest
import com.norsavia.android.data.models.request.ThirdPartyLoginRequest
import com.norsavia.android.data.models.request.VoteRequest
import com.norsavia.android.data.models.request.event.PostExperimentRequest
import com.norsavia.android.data.models.request.event.PostSubmitRequest
import com.norsavia.android.data.models.request.event.SubmitRequest
import com.norsavia.android.data.models.response.CategoryResponse
import com.norsavia.android.data.models.response.CommentResponse
import com.norsavia.android.data.models.response.CommentsResponse
import com.norsavia.android.data.models.response.FeedPosition
import com.norsavia.android.data.models.response.FeedResponse
import com.norsavia.android.data.models.response.LoginResponse
import com.norsavia.android.data.models.response.PostResponse
import com.norsavia.android.data.models.response.SingleCommentResponse
import com.norsavia.android.data.models.response.UploadImageResponse
import com.norsavia.android.data.models.response.UserResponse
import com.norsavia.android.data.models.response.VoteResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface Api {

    @GET("/category")
    fun categories(): Observable<CategoryResponse>

    /**
     * with_children asks the server to include the comment's replies along with the comment.
     */
    @GET("/comment")
    fun comment(@Query("id") id: Int, @Query("with_children") withChildren: Boolean): Observable<SingleCommentResponse>

    @GET("/comment/votes")
    fun commentVotes(@Query("user_id") userId: Int): Observable<VoteResponse>

    /**
     * Comments for one post are paged: offset counts items already loaded, not pages.
     */
    @GET("/comments")
    fun comments(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("post_id") id: Int): Observable<CommentsResponse>

    /**
     * Called from a coroutine rather than subscribed to; the nullable ResponseBody lets callers
     * treat an empty reply without a parsed model.
     */
    @POST("/user/delete")
    suspend fun deleteAccount(): ResponseBody?

    @POST("/post/downvote")
    fun downvote(@Body request: VoteRequest): Observable<Void>

    @POST("/comment/downvote")
    fun downvoteComment(@Body request: VoteRequest): Observable<Void>

    /**
     * feed_type replaces the path segment, so one method serves every feed kind. A null category
     * is left out of the URL by Retrofit, which gives the unfiltered feed.
     */
    @GET("/feed/{feed_type}")
    fun feed(@Path("feed_type") feedType: String, @Query("limit") limit: Int, @Query("offset") offset: Int,
             @Query("with_content") withContent: Boolean, @Query("include_text_lists") includeTextLists: Boolean,
             @Query("category") category: Int?): Observable<FeedResponse>

    @POST("/user/forgot_password")
    fun forgot(@Body request: ForgotRequest): Observable<Void>

    @POST("/user/login")
    fun login(@Body request: LoginRequest): Observable<LoginResponse>

    /**
     * The valid=true query is fixed in the path itself, so it is sent on every call next to the
     * serialized body.
     */
    @POST("/user/newsletter_status?valid=true")
    suspend fun newsletter(@Body request: NewsletterStatusRequest):ResponseBody

    /**
     * Looks up where lastPostId sits in the given feed, optionally within a category. A null
     * categoryId is dropped from the query.
     */
    @GET("/feed/position")
    fun position(@Query("feed") feedType: String, @Query("id") lastPostId: Int, @Query("category") categoryId: Int?): Observable<FeedPosition>

    @GET("/post")
    fun post(@Query("id") id: Int): Observable<PostResponse>

    @POST("/comment")
    fun postComment(@Body request: CommentRequest): Observable<CommentResponse>

    @GET("/post/recommendations")
    fun postRecommendations(@Query("limit") limit: Int, @Query("post_id") postId: Int): Observable<FeedResponse>

    @POST("/user/register")
    fun register(@Body request: RegisterRequest): Observable<LoginResponse>

    @HTTP(method = "DELETE", path = "/comment/downvote", hasBody = true)
    fun removeCommentDownvote(@Body request: VoteRequest): Observable<Void>

    @HTTP(method = "DELETE", path = "/comment/upvote", hasBody = true)
    fun removeCommentUpvote(@Body request: VoteRequest): Observable<Void>

    /**
     * Each remove call undoes the matching upvote or downvote POST on the same path, using the
     * same VoteRequest shape.
     */
    @HTTP(method = "DELETE", path = "/post/downvote", hasBody = true)
    fun removeDownvote(@Body request: VoteRequest): Observable<Void>

    @HTTP(method = "DELETE", path = "/post/upvote", hasBody = true)
    fun removeUpvote(@Body request: VoteRequest): Observable<Void>

    @POST("/flag")
    fun report(@Body request: ReportRequest): Observable<Void>

    @POST("/post/submission")
    fun submission(@Body request: SubmissionRequest): Observable<PostResponse>

    @GET("/post/submissions")
    fun submissions(@Query("id") id: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<FeedResponse>

    /**
     * submit and submitPostEvent post to the same event endpoint and differ only in the request
     * type serialized into the body.
     */
    @POST("/event/submit")
    fun submit(@Body request: SubmitRequest): Observable<Void>

    @POST("/event/submit")
    fun submitPostEvent(@Body request: PostSubmitRequest): Observable<Void>

    /**
     * The whole list is serialized as one JSON array and sent in a single request.
     */
    @POST("/event/submit_batch")
    fun submitPostExperiment(@Body request: List<PostExperimentRequest>): Observable<Void>

    @POST("/user/third_party_auth")
    fun thirdPartyAuth(@Body request: ThirdPartyLoginRequest): Observable<LoginResponse>

    /**
     * Updates the signed-in user's profile with a POST to /user/me, and the reply carries the
     * updated user.
     */
    @POST("/user/me")
    fun updateProfile(@Body request: ProfileRequest): Observable<UserResponse>

    /**
     * The image goes as one multipart part, which the caller builds with its own name, filename
     * and media type.
     */
    @Multipart
    @POST("/user/profile_image")
    fun uploadProfileImage(@Part file: MultipartBody.Part): Observable<UserResponse>

    /**
     * The submittedFrom part is an object, so the configured converter serializes it into the
     * part's body next to the file part.
     */
    @Multipart
    @POST("/assets/content_image")
    fun uploadSubmissionImage(@Part file: MultipartBody.Part, @Part("submittedFrom") submittedFrom: ImageUploadRequest): Observable<UploadImageResponse>

    @POST("/post/upvote")
    fun upvote(@Body request: VoteRequest): Observable<Void>

    @POST("/comment/upvote")
    fun upvoteComment(@Body request: VoteRequest): Observable<Void>

    @GET("/user")
    fun user(@Query("id") id: Int): Observable<UserResponse>

    @GET("/user/feed")
    fun userPosts(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("id") id: Int,
                  @Query("with_content") withContent: Boolean): Observable<FeedResponse>

    @GET("/user/submissions")
    fun userSubmissions(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("id") id: Int): Observable<FeedResponse>

    /**
     * Lists posts the user has voted on, paged like the other user listings, with with_content
     * controlling how much of each post is returned.
     */
    @GET("/user/voted_on")
    fun userVotes(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("id") id: Int,
                  @Query("with_content") withContent: Boolean): Observable<FeedResponse>

    @GET("/post/votes")
    fun votes(@Query("user_id") userId: Int): Observable<VoteResponse>

}
