/*
 * Gives the app its own URL parameter type, which adds nothing to the base one.
 */
package com.norvarel.dandan.webview;

import com.norvarel.qu.open.web.base.BaseUrlParams;

public class AppUrlParams extends BaseUrlParams {
}
