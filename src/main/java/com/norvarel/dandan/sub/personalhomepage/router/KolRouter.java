package com.norvarel.dandan.sub.personalhomepage.router;

import android.content.Context;

import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.utils.ConfigUtils;

/**
 * The KOL application and upload pages, which open as web pages.
 */
public class KolRouter {

    public static void openApplyKol(Context context) {
        PageRouter.openWebPage(context, ConfigUtils.getKolApplyUrl());
    }

    public static void openUpload(Context context) {
        PageRouter.openWebPage(context, ConfigUtils.getUploadUrl());
    }
}
