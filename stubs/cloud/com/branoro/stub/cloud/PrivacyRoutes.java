/*
 * Stand-in for the cloud's privacy paths: the users' consent to the privacy terms
 * (/privacy/insertAgree, /privacy/queryAgree) and the privacy page the web consent screen shows
 * (/privacy/getPage gives its address, /privacy/page serves it). Replies in the ResultModel
 * envelope {errCode, result}, result being a JSON string.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PrivacyRoutes {

    static void register(final CloudServer cloud) {
        // the signed-in user's consent, by user, app and privacy version
        final Map<String, JSONObject> consents = new ConcurrentHashMap<>();

        cloud.route("/privacy/insertAgree", call -> {
            String isAgree = call.required("isAgree");
            if (!"1".equals(isAgree) && !"2".equals(isAgree)) {
                return reply("1001", "isAgree must be 1 or 2", null);
            }
            JSONObject consent = new JSONObject();
            consent.put("isAgree", isAgree);
            consent.put("appId", call.param("appId"));
            consent.put("userName", call.param("userName"));
            consent.put("userInfo", call.param("userInfo"));
            consent.put("privacyVersion", call.param("privacyVersion"));
            consents.put(key(call.userId(), call), consent);
            return reply("0", null, consent);
        });

        cloud.route("/privacy/queryAgree", call -> {
            JSONObject consent = consents.get(key(call.userId(), call));
            if (consent == null) {
                // not asked yet
                consent = new JSONObject();
                consent.put("isAgree", "0");
                consent.put("appId", call.param("appId"));
                consent.put("userName", call.param("userName"));
                consent.put("privacyVersion", call.param("privacyVersion"));
            }
            return reply("0", null, consent);
        });

        cloud.route("/privacy/getPage", call -> {
            String lang = call.param("lang");
            JSONObject page = new JSONObject();
            page.put("url", cloud.getUrl() + "privacy/page?lang=" + (lang == null ? "en" : lang)
                    + "&appId=" + call.param("appId"));
            return reply("0", null, page);
        });

        cloud.route("/privacy/page", call -> {
            String lang = call.param("lang") == null ? "en" : call.param("lang").replaceAll("[^a-zA-Z_-]", "");
            String html = "<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\">"
                    + "<title>Privacy Notice</title></head><body>"
                    + "<h2>Privacy Notice</h2>"
                    + "<p>The app keeps your account, your appliances and their settings on this cloud service so that"
                    + " you can control them from anywhere.</p>"
                    + "<p>You can withdraw your consent at any time by rejecting these terms, and delete your account"
                    + " from the settings page.</p>"
                    + "</body></html>";
            return new CloudServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private static String key(String userId, CloudServer.Call call) {
        return userId + "|" + call.param("appId") + "|" + call.param("privacyVersion");
    }

    private static CloudServer.Raw reply(String errCode, String errMsg, JSONObject result) {
        JSONObject body = new JSONObject();
        body.put("errCode", errCode);
        if (errMsg != null) body.put("errMsg", errMsg);
        body.put("result", result == null ? "" : result.toJSONString());
        return new CloudServer.Raw(body);
    }
}
