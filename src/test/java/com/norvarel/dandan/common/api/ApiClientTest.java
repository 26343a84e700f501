package com.norvarel.dandan.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.common.base.bean.ApiException;
import com.norvarel.dandan.common.feed.bean.HomeFeedBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void pagesMemberFeedsByCursor() {
        HomeFeedBean.Data first = ApiClient.data(ApiClient.get().memberFeeds("1002", "post", "").blockingFirst());
        assertEquals(6, first.getFeeds().size());
        assertTrue(first.isHas_more());
        HomeFeedBean.Data last = ApiClient.data(ApiClient.get().memberFeeds("1002", "post", first.getCursor()).blockingFirst());
        assertEquals(2, last.getFeeds().size());
        assertEquals("f11", last.getFeeds().get(1).getFeed_id());
        assertFalse(last.isHas_more());
    }

    @Test
    public void failedCallBecomesApiException() {
        try {
            ApiClient.data(ApiClient.get().topicDetail("t404").blockingFirst());
            fail();
        } catch (ApiException e) {
            assertEquals(404, e.getCode());
            assertEquals("话题不存在", e.getMessage());
            assertTrue(e.getServerTime() > 1700000000L);
        }
    }
}
