/*
 * Holds the parameters for opening a web page: a page type kept as text, a URL and a title, with
 * getters that turn empty values into defaults.
 */
package com.norvarel.qu.open.web.base;

import android.text.TextUtils;

import com.norvarel.framework.core.utils.ConvertUtil;

public abstract class BaseUrlParams {
    /**
     * 页面跳转类型
     */
    public String pageType;
    public String url;
    /**
     * 页面标题
     */
    public String title = "";

    /**
     * A null or empty pageType gives 0, and any other text goes through ConvertUtil.toInt.
     */
    public int getPageType() {
        if (TextUtils.isEmpty(pageType)) {
            return 0;
        }
        return ConvertUtil.toInt(pageType);
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

}
