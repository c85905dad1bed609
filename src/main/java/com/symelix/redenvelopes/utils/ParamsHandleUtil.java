/*
 * Splits push payload text at its first '?' into a page part and a map of decoded parameters, and
 * builds the user query suffix for web pages from the stored login. Neither parse method throws on
 * null input: getAction gives "" and getParams an empty map. A value that fails URL decoding is
 * kept as written.
 */
package com.symelix.redenvelopes.utils;

import android.content.Context;
import android.text.TextUtils;

import com.symelix.redenvelopes.bean.LoginResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 *     desc  : 参数处理
 *             推送的自定义内容格式为 "页面类名?key1=value1&key2=value2"：
 *             getAction 取 "?" 前的页面类名，getParams 取 "?" 后的参数；
 *             getUserInfoURLParams 生成拼在网页地址后面的用户参数
 * </pre>
 */
public class ParamsHandleUtil {
    private static final String UTF_8 = "UTF-8";

    /**
     * 取页面（"?" 之前的部分）
     */
    public static String getAction(String custom) {
        if (custom == null) {
            return "";
        }
        int index = custom.indexOf('?');
        // "PageActivity?id=3" gives "PageActivity"; text without '?' is returned whole, trimmed.
        return (index < 0 ? custom : custom.substring(0, index)).trim();
    }

    /**
     * 取参数（"?" 之后的 key=value，以 "&" 分隔，值做 URL 解码）；没有参数时为空 Map
     */
    public static Map<String, String> getParams(String custom) {
        Map<String, String> params = new LinkedHashMap<>();
        if (custom == null) {
            return params;
        }
        int index = custom.indexOf('?');
        if (index < 0) {
            return params;
        }
        // Empty pieces from "&&" or a trailing "&" are skipped.
        for (String pair : custom.substring(index + 1).split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' becomes a key with value "", so "flag" gives flag="". A later
            // duplicate key overwrites the value but keeps its first position in the map.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // Pairs with an empty key, such as "=x", are dropped.
            if (!TextUtils.isEmpty(key)) {
                params.put(decode(key.trim()), decode(value.trim()));
            }
        }
        return params;
    }

    /**
     * 拼在网页地址（已带 "?" 参数）后面的用户参数："&userGuid=...&token=..."
     */
    public static String getUserInfoURLParams(Context context) {
        LoginResult user = UserInfoUtils.getUserInfo(context);
        // A null guid or token becomes an empty value; both are URL-encoded so characters such as
        // '&' cannot break the query.
        return "&userGuid=" + encode(user.getGuid()) + "&token=" + encode(user.getToken());
    }

    private static String decode(String s) {
        try {
            // Also turns '+' into a space; a bad '%' escape throws IllegalArgumentException, which
            // is caught so the raw text is kept.
            return URLDecoder.decode(s, UTF_8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, UTF_8);
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
