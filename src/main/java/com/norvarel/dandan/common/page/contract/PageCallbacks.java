package com.norvarel.dandan.common.page.contract;

import com.norvarel.dandan.common.screenshot.report.ScreenshotReportable;

/**
 * A list page that its host can refresh and show.
 */
public interface PageCallbacks extends ScreenshotReportable {

    /** Refreshes as if the user had pulled. */
    void autoRefresh();

    boolean isDataEmpty();

    /** The host shows this page; an empty page refreshes. */
    void onPageShown();
}
