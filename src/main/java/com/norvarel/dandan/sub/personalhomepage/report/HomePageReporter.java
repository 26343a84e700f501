/*
 * Sends the personal page's clicks to analytics under its page path, with the member id as the
 * only parameter.
 */
package com.norvarel.dandan.sub.personalhomepage.report;

import com.norvarel.dandan.common.utils.AnalyticsUtils;

import java.util.Collections;

/**
 * The personal page's clicks.
 */
public class HomePageReporter {

    public static void reportUploadClick(String memberId) {
        // Adding an empty string turns a null id into the text null.
        AnalyticsUtils.reportClick("/user/personalHomePage", "upload_click", Collections.singletonMap("member_id", memberId + ""));
    }

    public static void reportDiscoverClick(String memberId) {
        AnalyticsUtils.reportClick("/user/personalHomePage", "discover_click", Collections.singletonMap("member_id", memberId + ""));
    }
}
