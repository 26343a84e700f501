/*
 * Builds the header block of a personal-center page: the avatar and nickname, a sign-in label with
 * a dot, and three two-line figures for total coins, today's coins and today's watch duration. The
 * constructor inflates the layout, looks up the child views, then binds the current account user
 * and attaches click listeners. bindCoinData fills the figures and the sign-in state, and it
 * stores the welfare and withdraw URLs that the click handlers later open. Those two fields stay
 * null until bindCoinData first runs. Every click handler is a ThrottledClickListener, and all of
 * them share one static timestamp, so any two accepted clicks, on any label of any instance, are
 * more than a second apart.
 */
package com.norvarel.dandan.sub.personalcenter.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.bean.PersonalCoinModelBean;
import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.common.user.bean.UserBaseData;
import com.norvarel.dandan.common.utils.AnalyticsUtils;
import com.norvarel.dandan.common.widget.ShowCircleImageView;
import com.norvarel.dandan.framework.core.util.ActivityHelper;
import com.norvarel.dandan.sub.personalcenter.helper.CoinFormatter;
import com.norvarel.dandan.timer.manager.TimerManager;
import com.norvarel.dandan.utils.ConfigUtils;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.ui.span.StyledText;
import com.norvarel.qukan.ui.span.TextStyle;
import com.qtt.perfmonitor.trace.core.MethodBeat;

import java.util.HashMap;

public class PersonalCenterHeadView extends LinearLayout {
    // Hot-patch hook; when set, it may take over the methods below.
    public static MethodTrampoline sMethodTrampoline;

    private RelativeLayout headLayout;
    private ShowCircleImageView avatarView;
    private TextView nameText;
    private TextView signText;
    private View signDot;
    private TextView homeText;
    private TextView totalGoldText;
    private TextView todayGoldText;
    private TextView goldTipsText;
    private TextView watchDurationText;

    /**
     * Copied from the coin data in bindCoinData and read when the sign-in label is clicked; it is
     * null until bindCoinData first runs.
     */
    private String welfareUrl;
    /**
     * Set by bindCoinData and opened by both coin labels. Before that it is null, so an early
     * click passes null to PageRouter.openWebPage.
     */
    String withdrawPageUrl;

    public PersonalCenterHeadView(@NonNull Context context) {
        super(context);
        // inflateViews must come before setupListeners, because setupListeners binds user info
        // into, and attaches listeners to, the views that inflateViews looks up.
        MethodBeat.i(5134);
        inflateViews(context);
        setupListeners();
        MethodBeat.o(5134);
    }

    /**
     * Because this is static, one timestamp is shared by every instance and every
     * ThrottledClickListener. Its start value of 0 lets the very first click through.
     */
    private static long lastClickTime = 0;

    // True when called again within one second of the last accepted click.
    public static boolean isFastClick() {

        MethodBeat.i(5135);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            // Since the method is static, the hook is given null as the target instead of this.
            InvokeResult invokeResult = trampoline.invoke(9, 4786, null, new Object[0], boolean.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                boolean patched = (Boolean) invokeResult.value;
                MethodBeat.o(5135);
                return patched;
            }
        }
        // Example: with the last accepted click at 10,000 ms, a click at 10,800 gives a gap of
        // 800, which is fast, so it returns true and the stored time does not change. A click at
        // 11,001 gives 1,001, so the time is stored and it returns false.
        long currentTimeMillis = System.currentTimeMillis();
        // The test is strictly greater than, so a gap of exactly 1000 ms still counts as a fast
        // click.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            MethodBeat.o(5135);
            return false;
        }
        MethodBeat.o(5135);
        return true;
    }

    final String getWelfareUrl() {
        MethodBeat.i(5136);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4787, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String patched = (String) invokeResult.value;
                MethodBeat.o(5136);
                return patched;
            }
        }
        // Returns whatever bindCoinData last stored, which is null before the first call.
        String url = welfareUrl;
        MethodBeat.o(5136);
        return url;
    }

    private void inflateViews(Context context) {
        MethodBeat.i(5137);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4788, this, new Object[]{context}, void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5137);
                return;
            }
        }
        // Passing this as the root puts the layout's children inside this LinearLayout, so the
        // findViewById calls below search this view's own children.
        inflate(context, R.layout.view_personal_center_head, this);
        headLayout = findViewById(R.id.personal_head);
        signText = findViewById(R.id.personal_head_sign);
        signDot = findViewById(R.id.personal_head_sign_dot);
        ConstraintLayout clGold = findViewById(R.id.cl_gold);
        // The coin panel is hidden only here, at inflation time. bindCoinData and
        // showUnsignedState check the same flag again to hide the sign-in label and its dot.
        if (ConfigUtils.shouldHideCoin()) {
            clGold.setVisibility(GONE);
        }
        watchDurationText = findViewById(R.id.tv_person_today_watched_video_duration);
        avatarView = findViewById(R.id.img_person_head);
        nameText = findViewById(R.id.login_person_name);
        homeText = findViewById(R.id.personal_go_home);
        todayGoldText = findViewById(R.id.tv_person_today_gold_title);
        totalGoldText = findViewById(R.id.tv_person_total_gold_title);
        goldTipsText = findViewById(R.id.tv_gold_tips);
        MethodBeat.o(5137);
    }

    final Context getNavigatorContext() {
        MethodBeat.i(5138);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4789, this, new Object[0], Context.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                Context patched = (Context) invokeResult.value;
                MethodBeat.o(5138);
                return patched;
            }
        }
        // Navigation uses the context that ActivityHelper derives from this view's context, not
        // getContext() as it stands.
        Context navigatorContext = ActivityHelper.getActivityContext(getContext());
        MethodBeat.o(5138);
        return navigatorContext;
    }

    private void setupListeners() {
        MethodBeat.i(5139);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4790, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5139);
                return;
            }
        }
        // Fills in the name and avatar from the account's current user while the view is being
        // built; bindUserInfo can be called again later to refresh them.
        bindUserInfo(AccountManager.getUserModel());
        signText.setOnClickListener(new ThrottledClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onSafeClick(View view) {
                MethodBeat.i(5149);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult invokeResult = trampoline.invoke(1, 4797, this, new Object[]{view}, void.class);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5149);
                        return;
                    }
                }
                HashMap<String, String> data = new HashMap<>();
                // signText is selected only in the unsigned state, so is_sign is "0" when the
                // click comes before signing in and "1" after.
                data.put("is_sign", view.isSelected() ? "0" : "1");
                // String.valueOf turns a null URL into the text "null", so the map always holds a
                // string value.
                data.put("welfare_url", String.valueOf(getWelfareUrl()));
                AnalyticsUtils.trackClick("/user/personalCenter", "sign_in", data);

                // After the welfare page opens, the label switches to the signed state at once,
                // without waiting for new coin data, and TimerManager is told about the sign-in.
                PageRouter.openWebPage(getNavigatorContext(), getWelfareUrl());
                showSignedState();
                TimerManager.getInstance().onSignIn();
                MethodBeat.o(5149);
            }
        });

        headLayout.setOnClickListener(new ThrottledClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onSafeClick(View view) {
                MethodBeat.i(5150);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult invokeResult = trampoline.invoke(1, 4798, this, new Object[]{view}, void.class);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5150);
                        return;
                    }
                }
                AnalyticsUtils.trackClick("/user/personalCenter", "personal_home_page");
                UserModel userModel = AccountManager.getUserModel();
                // Only avatar, member id, nickname and sex are copied from the account user; that
                // object, turned into JSON, is what the personal home page receives.
                UserBaseData userBaseData = new UserBaseData();
                userBaseData.setAvatar(userModel.getAvatar());
                userBaseData.setMemberId(userModel.getMemberId());
                userBaseData.setNickname(userModel.getNickname());
                userBaseData.setSex(userModel.getSex());
                PageRouter.openPersonalHome(getNavigatorContext(), JSONUtils.toJSON(userBaseData), "dd_persoal_center", 0);
                MethodBeat.o(5150);
            }
        });

        todayGoldText.setOnClickListener(new ThrottledClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onSafeClick(View view) {
                MethodBeat.i(5151);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult invokeResult = trampoline.invoke(1, 4799, this, new Object[]{view}, void.class);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5151);
                        return;
                    }
                }
                AnalyticsUtils.trackClick("/user/personalCenter", "today_coin");
                // Opens withdrawPageUrl as last stored by bindCoinData. totalGoldText opens the
                // same page and differs only in the event name it tracks.
                PageRouter.openWebPage(getNavigatorContext(), withdrawPageUrl);
                MethodBeat.o(5151);
            }
        });
        totalGoldText.setOnClickListener(new ThrottledClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onSafeClick(View view) {
                MethodBeat.i(5152);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult invokeResult = trampoline.invoke(1, 4800, this, new Object[]{view}, void.class);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5152);
                        return;
                    }
                }
                AnalyticsUtils.trackClick("/user/personalCenter", "my_coin");
                PageRouter.openWebPage(getNavigatorContext(), withdrawPageUrl);
                MethodBeat.o(5152);
            }
        });
        MethodBeat.o(5139);
    }

    private void loadAvatar(String avatarUrl) {
        MethodBeat.i(5140);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4791, this, new Object[]{avatarUrl}, void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5140);
                return;
            }
        }
        // TextUtils.isEmpty treats a null token and an empty token alike. In that case the default
        // avatar is shown and avatarUrl is ignored.
        if (TextUtils.isEmpty(AccountManager.getUserModel().getToken())) {
            avatarView.setImageResource(R.mipmap.icon_avatar_default);
        } else {
            // When there is a token, the default image serves as a placeholder while avatarUrl
            // loads.
            avatarView.withPlaceholder(R.mipmap.icon_avatar_default)
                .setImage(avatarUrl);
        }
        MethodBeat.o(5140);
    }

    public void bindCoinData(PersonalCoinModelBean.Data data) {
        MethodBeat.i(5141);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4792, this, new Object[]{data}, void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5141);
                return;
            }
        }
        // Calling data.toString here means a null data throws before any view is changed.
        Log.d("PersonalCenterHeadView", "initCoinData: " + data.toString());
        // The sign-in state comes from the server data each time, which overrides the local switch
        // that a sign-in click made.
        if (data.isIs_sign()) {
            showSignedState();
        } else {
            showUnsignedState();
        }
        // The label's visibility is set after the state, so hiding coins hides the label whichever
        // state it is in.
        if (ConfigUtils.shouldHideCoin()) {
            signText.setVisibility(GONE);
        } else {
            signText.setVisibility(VISIBLE);
        }
        // Stored before the figures are drawn; both coin labels open this URL when clicked.
        withdrawPageUrl = data.getWithdraw_page();
        // Each of the three blocks builds a two-line text: the value, a newline, then a fixed
        // caption, with size, colour and bold calls chained in between. Only the value and the
        // caption differ from block to block.
        StyledText totalGoldTitle = StyledText.create()
            .append(data.getCoins())
            .textSize(24)
            .textColor(resolveColor(R.color.color_303741))
            .style(TextStyle.BOLD)
            .append("\n")
            .append("我的金币").textSize(12)
            .textColor(resolveColor(R.color.color_858C96))
            .build();
        totalGoldText.setText(totalGoldTitle);
        StyledText todayGoldTitle = StyledText.create()
            .append(data.getCoin_daily())
            .textSize(24)
            .textColor(resolveColor(R.color.color_303741))
            .style(TextStyle.BOLD)
            .append("\n")
            .append("今日金币").textSize(12)
            .textColor(resolveColor(R.color.color_858C96))
            .build();
        todayGoldText.setText(todayGoldTitle);
        // The watch duration goes through String.valueOf before it is appended, unlike the two
        // coin values.
        StyledText durationTitle = StyledText.create()
            .append(String.valueOf(data.getView_duration()))
            .textSize(24)
            .textColor(resolveColor(R.color.color_303741))
            .style(TextStyle.BOLD)
            .append("\n")
            .append("今日观看时长")
            .textSize(12)
            .textColor(resolveColor(R.color.color_858C96))
            .build();
        watchDurationText.setText(durationTitle);
        // CoinFormatter works out the tip from the total coin value alone.
        String coinTips = CoinFormatter.getCoinTips(data.getCoins());
        // An empty tip hides the tips view, so no earlier tip stays on screen.
        if (!TextUtils.isEmpty(coinTips)) {
            goldTipsText.setText(coinTips);
            goldTipsText.setVisibility(VISIBLE);
        } else {
            goldTipsText.setVisibility(GONE);
        }
        // Read later by getWelfareUrl when the sign-in label is clicked.
        welfareUrl = data.getWelfare_url();
        MethodBeat.o(5141);
    }

    final void showSignedState() {
        MethodBeat.i(5142);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4793, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5142);
                return;
            }
        }
        // The dot is always hidden once signed in. A selected value of false marks the signed
        // state, and the sign-in click reads it to report is_sign.
        signDot.setVisibility(GONE);
        signText.setSelected(false);
        signText.setText("已签到");
        signText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_B8BDC2));
        MethodBeat.o(5142);
    }

    private void showUnsignedState() {
        MethodBeat.i(5143);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4794, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5143);
                return;
            }
        }
        // The dot shows only when coins are not hidden by config.
        if (ConfigUtils.shouldHideCoin()) {
            signDot.setVisibility(GONE);
        } else {
            signDot.setVisibility(VISIBLE);
        }
        // A selected value of true marks the unsigned state, and the sign-in click reads it to
        // report is_sign as "0".
        signText.setSelected(true);
        signText.setText("签到有惊喜");
        signText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FE7E2C));
        MethodBeat.o(5143);
    }

    private int resolveColor(@ColorRes int res) {
        MethodBeat.i(5144);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(2, 4795, this, new Object[]{Integer.valueOf(res)}, int.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                int patched = (Integer) invokeResult.value;
                MethodBeat.o(5144);
                return patched;
            }
        }
        // Turns a colour resource id into a colour value using this view's context, for the styled
        // figure text.
        int color = ContextCompat.getColor(getContext(), res);
        MethodBeat.o(5144);
        return color;
    }

    public void bindUserInfo(UserModel userModel) {
        MethodBeat.i(5145);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4796, this, new Object[]{userModel}, void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5145);
                return;
            }
        }
        Log.d("PersonalCenterHeadView", "initPersonalCenterHeadData: " + userModel);
        // A null user returns early and leaves the earlier name and avatar as they were.
        if (userModel == null) {
            MethodBeat.o(5145);
            return;
        }
        nameText.setText(userModel.getNickname());
        // The avatar is loaded only when there is a token; otherwise the default image is used.
        loadAvatar(userModel.getAvatar());
        MethodBeat.o(5145);
    }

    // Forwards a click only when it is not a repeat within one second.
    abstract static class ThrottledClickListener implements OnClickListener {
        public static MethodTrampoline sMethodTrampoline;

        @Override
        public void onClick(View view) {
            // This class's own hook can take over the click of every subclass before any
            // throttling happens.
            MethodTrampoline trampoline = sMethodTrampoline;
            if (trampoline != null) {
                InvokeResult invokeResult = trampoline.invoke(1, 4801, this, new Object[]{view}, void.class);
                if (invokeResult.intercepted && !invokeResult.passThrough) {
                    return;
                }
            }
            // isFastClick both checks and, when it lets the click through, records the time. A
            // dropped click therefore does not restart the one-second window.
            if (!isFastClick()) {
                onSafeClick(view);
            }
        }

        /**
         * Subclasses put their click work here; it runs only for clicks that isFastClick accepts.
         */
        abstract void onSafeClick(View view);
    }
}
