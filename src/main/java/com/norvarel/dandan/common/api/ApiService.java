/*
 * Retrofit declaration of the backend endpoints, built by ApiClient.get() with the token header
 * added. Reads are GETs with query parameters; follow and unfollow changes are form-encoded POSTs
 * whose answer data is typed only as Object. Paged calls take back the cursor or offset of the
 * previous page, and Retrofit leaves out any query whose value is null.
 */
package com.norvarel.dandan.common.api;

import com.norvarel.dandan.bean.FollowAndFanMembersModel;
import com.norvarel.dandan.bean.TopicsBean;
import com.norvarel.dandan.common.base.bean.ApiResult;
import com.norvarel.dandan.common.feed.bean.HomeFeedBean;
import com.norvarel.dandan.topic.sub.main.data.bean.TopicDetailBean;
import com.norvarel.dandan.utils.ConfigUtils;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend. An empty member id stands for the signed-in member.
 */
public interface ApiService {

    /**
     * scene picks which of the member's feed lists is returned; HomeFeedBean is an ApiResult, so
     * it is unwrapped through ApiClient.data like the others.
     */
    @GET("feed/list")
    Observable<HomeFeedBean> memberFeeds(@Query("member_id") String memberId, @Query("scene") String scene, @Query("cursor") String cursor);

    @GET("topic/feeds")
    Observable<HomeFeedBean> topicFeeds(@Query("topic_id") String topicId, @Query("cursor") String cursor);

    @GET("topic/list")
    Observable<TopicsBean> topics(@Query("scene") String scene, @Query("member_id") String memberId, @Query("cursor") String cursor);

    @GET("topic/detail")
    Observable<TopicDetailBean> topicDetail(@Query("topic_id") String topicId);

    /**
     * Retrofit requires FormUrlEncoded on any method that uses Field parameters.
     */
    @FormUrlEncoded
    @POST("topic/follow")
    Observable<ApiResult<Object>> followTopic(@Field("topic_id") String topicId);

    @FormUrlEncoded
    @POST("topic/unfollow")
    Observable<ApiResult<Object>> unfollowTopic(@Field("topic_id") String topicId);

    /**
     * follows and fans page by offset rather than cursor and return FollowAndFanMembersModel.Page.
     */
    @GET("member/follows")
    Observable<ApiResult<FollowAndFanMembersModel.Page>> follows(@Query("member_id") String memberId, @Query("offset") String offset);

    @GET("member/fans")
    Observable<ApiResult<FollowAndFanMembersModel.Page>> fans(@Query("member_id") String memberId, @Query("offset") String offset);

    @FormUrlEncoded
    @POST("member/follow")
    Observable<ApiResult<Object>> followMember(@Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("member/unfollow")
    Observable<ApiResult<Object>> unfollowMember(@Field("member_id") String memberId);

    @GET("member/blacklist")
    Observable<ApiResult<List<Object>>> blacklist();

    /**
     * The member flags that ConfigUtils reads.
     */
    @GET("member/config")
    Observable<ApiResult<ConfigUtils.Config>> config();
}
