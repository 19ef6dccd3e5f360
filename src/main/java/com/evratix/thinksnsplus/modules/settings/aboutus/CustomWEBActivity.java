/*
 * Hosts a WebFragment for a URL passed through intent extras, and offers static entry points that
 * either open that web screen or, when the URL matches a known content route, jump straight to the
 * native detail page. Callers use startWeb or startWebWithHeaders, which pack URL, title, optional
 * headers and a tag into the intent. routeUrl and the launch helpers build or rewrite URLs and end
 * in the same path. The static fromTag, set on each startWebWithHeaders call, is shared: it
 * disables native routing and, when it is "advert", makes the activity hand over to GuideActivity
 * on pause.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.diagnose.activity.member.MemberActivity;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.config.ApiConfig;
import com.renvenix.framework.utils.language.LanguageUtils;
import app.printer2.lang.LanguageUtils2;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.guide.GuideActivity;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailActivity;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailActivity;
import com.fenrerix.video.R;

import app.presenter.di.CustomWebPresenter;
import app.core.main.modules.settings.web.WebFragment;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

@Route(path = "/soft/CustomWEBActivity")
public class CustomWEBActivity extends TSActivity<CustomWebPresenter, WebFragment> {

    /**
     * Tag from the most recent startWebWithHeaders call, kept across instances; routeUrl and
     * onPause read whatever value that call left.
     */
    private static String fromTag = "";

    /**
     * 解析路由跳转地址，返回类型、id 及帖子 id
     */
    private static String[] parseRoute(String url) {
        Pattern feedPattern = Pattern.compile(ApiConfig.ADVERT_DYNAMIC);
        Matcher feedMatcher = feedPattern.matcher(url);

        Pattern infoPattern = Pattern.compile(ApiConfig.ADVERT_INFO);
        Matcher infoMatcher = infoPattern.matcher(url);

        Pattern circlePattern = Pattern.compile(ApiConfig.ADVERT_CIRCLE);
        Matcher circleMatcher = circlePattern.matcher(url);

        Pattern postPattern = Pattern.compile(ApiConfig.ADVERT_POST);
        Matcher postMatcher = postPattern.matcher(url);

        Pattern questionPattern = Pattern.compile(ApiConfig.ADVERT_QUESTION);
        Matcher questionMatcher = questionPattern.matcher(url);

        Pattern questionTopicPattern = Pattern.compile(ApiConfig.ADVERT_QUESTION_TOPIC);
        Matcher questionTopicMatcher = questionTopicPattern.matcher(url);

        Pattern answerPattern = Pattern.compile(ApiConfig.ADVERT_ANSWER);
        Matcher answerMatcher = answerPattern.matcher(url);

        Pattern topeicPattern = Pattern.compile(ApiConfig.ADVERT_TOPIC);
        Matcher topicMatcher = topeicPattern.matcher(url);

        // Slot 0 is the route type, slot 1 the id text and slot 2 the second id for group posts
        // only; with no match all slots stay null.
        String[] result = new String[3];
        // Patterns are tried in this order and the first to match wins, so a URL matching two of
        // them takes the earlier type; each type reads its id from capture group 1.
        if (feedMatcher.find()) {
            result[0] = "feeds";
            result[1] = feedMatcher.group(1);
        } else if (infoMatcher.find()) {
            result[0] = "news";
            result[1] = infoMatcher.group(1);
        } else if (circleMatcher.find()) {
            result[0] = "groups";
            result[1] = circleMatcher.group(1);
        } else if (postMatcher.find()) {
            result[0] = "group-posts";
            result[1] = postMatcher.group(1);
            result[2] = postMatcher.group(2);
        } else if (questionMatcher.find()) {
            result[0] = "questions";
            result[1] = questionMatcher.group(1);
        } else if (answerMatcher.find()) {
            result[0] = "question-answers";
            result[1] = answerMatcher.group(1);
        } else if (topicMatcher.find()) {
            result[0] = "topic";
            result[1] = topicMatcher.group(1);

        }
        return result;
    }


    private static void openWeb(String url, Context context) {
        // URLs containing shareReport open with the title Report, any other with Net; no tag is
        // passed, so fromTag ends empty.
        if (url.contains("shareReport"))
            startWeb(context, url, "Report");
        else
            startWeb(context, url, "Net");
    }

    public static void startActivityOf(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Type 0 opens the URL with serial number, language, token, country and app id appended; a
     * null or empty URL does nothing. Type 1 opens MemberActivity, 6 and 7 post community events,
     * and any other type posts the update tip for a listener to show.
     */
    public static void launchWithSerial(Context context, String url, String sn, int type) {
        switch (type) {
            case 0:
                if (url != null && !url.isEmpty()) {
                    // When a query already exists, the parameters join with '&' unless the URL
                    // already ends with '?' or '&'. For example, a?x=1 becomes a?x=1&serialNo=...,
                    // while a? becomes a?serialNo=...; a URL without '?' gets one added.
                    if (url.contains("?")) {
                        url = url + (url.endsWith("?") || url.endsWith("&") ? "" : "&") + "serialNo=" + sn + "&lang=" + LanguageUtils.getLanguage()
                                + "&token=" + AppApplication.getAuthBean().getToken() + "&cc=" + LanguageUtils2.getLocale(context).getCountry() + "&appid=9053";
                    } else {
                        url = url + "?serialNo=" + sn + "&lang=" + LanguageUtils.getLanguage()
                                + "&token=" + AppApplication.getAuthBean().getToken() + "&cc=" + LanguageUtils2.getLocale(context).getCountry() + "&appid=9053";
                    }
                    // Only the URL is passed, so the title lookup in startWebWithHeaders throws,
                    // is caught, and the page opens with no title or tag.
                    startWeb(context, url);
                }
                break;
            case 1:
                startActivityOf(context, MemberActivity.class);
                break;
            case 6:
                EventBus.getDefault().post("", "event_cummunity");
                break;
            case 7:
                EventBus.getDefault().post("", "event_cummunity_case");
                break;
            default:
                EventBus.getDefault().post(ApplicationConfig.context.getString(R.string.update_new_version_tips), "event_show_tip_from_no_context");
                break;
        }
    }

    /**
     * Same scheme as launchWithSerial, but it also appends email and channel and passes a title;
     * types 6 and 7 are not handled here and fall to the update tip.
     */
    public static void launchWithEmail(Context context, String url, String sn, int type, String title, String email) {
        switch (type) {
            case 0:
                if (url != null && !url.isEmpty()) {
                    if (url.contains("?")) {
                        url = url + (url.endsWith("?") || url.endsWith("&") ? "" : "&") + "serialNo=" + sn + "&lang=" + LanguageUtils.getLanguage()
                                + "&token=" + AppApplication.getAuthBean().getToken() + "&cc=" + LanguageUtils2.getLocale(context).getCountry() + "&email=" + email + "&channel=ThinkDiag&appid=9053";
                    } else {
                        url = url + "?serialNo=" + sn + "&lang=" + LanguageUtils.getLanguage()
                                + "&token=" + AppApplication.getAuthBean().getToken() + "&cc=" + LanguageUtils2.getLocale(context).getCountry() + "&email=" + email + "&channel=ThinkDiag&appid=9053";
                    }
                    startWeb(context, url, title);
                }
                break;
            case 1:
                startActivityOf(context, MemberActivity.class);
                break;
            default:
                EventBus.getDefault().post(ApplicationConfig.context.getString(R.string.update_new_version_tips), "event_show_tip_from_no_context");
                break;
        }
    }

    public static void openSnFinder(Context context) {
        // Builds the lookup page URL with language and token; as with other one-argument calls, no
        // title is set.
        startWeb(context, ApiConfig.H5ApiConfig.FIND_SN + "?lang=" + LanguageUtils.getLanguage()
                + "&token=" + AppApplication.getAuthBean().getToken() + "&logintype=androidapp&device=diag");
    }

    /**
     * 根据地址跳转到对应详情页，无法解析时以网页打开
     */
    public static void routeUrl(Context context, String url) {
        // Any failure while reading the token is printed, and the URL is then used without
        // substitution.
        try {
            url = url.replace("__token__", AppApplication.getAuthBean().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] routes = parseRoute(url);
        // Falls back to the web page when no pattern matched, or when a tag from the last
        // startWebWithHeaders call is still set, since fromTag is not reset here.
        if (TextUtils.isEmpty(routes[0]) || !TextUtils.isEmpty(fromTag)) {
            openWeb(url, context);
        } else {
            Long id;
            try {
                // A null or non-numeric id throws and sends the URL to the web page instead of a
                // detail screen.
                id = Long.parseLong(routes[1]);
            } catch (Exception e) {
                openWeb(url, context);
                return;
            }
            switch (routes[0]) {
                case "feeds":
                    DynamicDetailActivity.startDynamicDetail(context, id);
                    break;
                case "groups":
                    CircleDetailActivity.startCircleDetail(context, id);
                    break;
                case "group-posts":
                    Long post_id;
                    try {
                        // A group post needs both ids: for captures 12 and 34 this calls
                        // startCirclePostDetail(context, 12, 34, false), while a missing second id
                        // falls back to the web page.
                        post_id = Long.parseLong(routes[2]);
                    } catch (Exception e) {
                        openWeb(url, context);
                        return;
                    }
                    CirclePostDetailActivity.startCirclePostDetail(context, id, post_id, false);
                    break;
                case "questions":
                    QuestionDetailActivity.startQuestionDetail(context, id);
                    break;
                case "question-answers":
                    AnswerDetailsActivity.startAnswerDetails(context, id);
                    break;
                case "news":
                    InfoDetailsActivity.startInfoDetails(context, id);
                    break;
                case "topic":
                    TopicDetailActivity.startTopicDetail(context, id);
                    break;
            }
        }
    }

    public static void startWebWithHeaders(Context context, HashMap<String, String> headers, String... webData) {
        // Reset first so that a tag from an earlier call cannot leak into this one when webData
        // has fewer than three entries.
        fromTag = "";
        Intent intent = new Intent(context, CustomWEBActivity.class);
        Bundle commentBundle = new Bundle();
        if (webData.length > 0) {
            try {
                // Spaces in the token become '|' before it replaces __token__. Entries are read in
                // order, so with only a URL and title the title is stored, the missing tag throws
                // and is caught, and fromTag stays empty.
                commentBundle.putString("web_url",
                        webData[0].replace("__token__", AppApplication.getAuthBean().getToken().replace(" ", "|")));
                commentBundle.putString("web_title", webData[1]);
                if (headers != null) {
                    commentBundle.putSerializable("web_headers", headers);
                }
                fromTag = webData[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whatever was stored before a failure is still attached; with no webData the intent
            // carries no extras at all.
            intent.putExtras(commentBundle);
        }

        // Routing uses the substituted URL; an empty or absent one matches nothing and the web
        // screen opens.
        String[] routes = parseRoute(commentBundle.getString("web_url", ""));
        // A tagged call always opens the web screen. An untagged URL that matches a route opens
        // the native page instead, and its title and headers are dropped.
        if (TextUtils.isEmpty(routes[0]) || !TextUtils.isEmpty(fromTag)) {
            context.startActivity(intent);
        } else {
            Long id;
            try {
                id = Long.parseLong(routes[1]);
            } catch (Exception e) {
                context.startActivity(intent);
                return;
            }
            switch (routes[0]) {
                case "feeds":
                    DynamicDetailActivity.startDynamicDetail(context, id);
                    break;
                case "groups":
                    CircleDetailActivity.startCircleDetail(context, id);
                    break;
                case "group-posts":
                    Long post_id;
                    try {
                        post_id = Long.parseLong(routes[2]);
                    } catch (Exception e) {
                        context.startActivity(intent);
                        return;
                    }
                    CirclePostDetailActivity.startCirclePostDetail(context, id, post_id, false);
                    break;
                case "questions":
                    QuestionDetailActivity.startQuestionDetail(context, id);
                    break;
                case "question-answers":
                    AnswerDetailsActivity.startAnswerDetails(context, id);
                    break;
                case "news":
                    InfoDetailsActivity.startInfoDetails(context, id);
                    break;
                case "topic":
                    TopicDetailActivity.startTopicDetail(context, id);
                    break;
            }
        }
    }

    public static void startWeb(Context context, String... webData) {
        startWebWithHeaders(context, null, webData);
    }

    /**
     * Performs no dependency injection for this activity.
     */
    @Override
    public void componentInject() {

    }


    /**
     * 创建一个新的{@link WebFragment}用来展示
     */
    @Override
    public WebFragment getFragment() {

        // Hands the launch extras, with URL, title and headers, to the fragment; this is null when
        // the activity was started with no webData.
        Bundle arguments = getIntent().getExtras();
        return WebFragment.newInstance(arguments);
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hosted fragment gets the key first, and only keys it does not handle reach the
        // default handling.
        if (mContanierFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On leaving a page opened with the advert tag, the activity closes itself and opens
        // GuideActivity. Because fromTag is static, this follows the most recent
        // startWebWithHeaders call, not necessarily the one that opened this instance.
        if ("advert".equals(fromTag)) {
            finish();
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        }
    }
}
