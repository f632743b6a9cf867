/*
 * Turns parameter maps into URL-encoded strings for query strings and form bodies, and splits an
 * existing URL back into its path and its query pairs. Values are encoded as UTF-8 with
 * URLEncoder, while keys are used exactly as given. Encoding failures are printed and swallowed,
 * so every method returns a string or map instead of throwing on bad entries.
 */
package com.brilaria.fastxtrend.net;

import com.brilaria.fastxtrend.tools.NumberUtils2;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import logging.Logger;


public class UrlUtils {

    public static String LOG_TAG = "c";

    /**
     * 拼接传入的参数
     */
    public static StringBuffer encodeParams(Map<String, String> params) {
        StringBuffer sb = new StringBuffer();
        try {
            //序列化参数列表
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                if (value == null) {
                    value = "";
                }
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(URLEncoder.encode(value, "utf-8"));
                sb.append("&");
            }

            // Drops the trailing '&'. For an empty map this throws on index -1; the catch then
            // leaves sb empty, so an empty or null map yields "".
            sb.deleteCharAt(sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.debug(LOG_TAG, "param=" + sb.toString());
        return sb;
    }

    /**
     * 去除多余的参数
     */
    public static String stripQuery(String url) {
        // Example: "h/p?a=1" becomes "h/p". "h/p?" splits into one element, so it is returned with
        // its '?' still on.
        if (url.contains("?")) {
            String[] s = url.split("\\?");
            if (s.length > 1) {
                url = s[0];
            }
        }
        return url;
    }

    /**
     * 解析url中的参数
     */
    public static Map<String, String> parseQuery(String url) {
        // A TreeMap, so keys come back sorted; a repeated key keeps its last value.
        Map<String, String> params = new TreeMap<String, String>();
        if (url.contains("?")) {
            String[] s = url.split("\\?");
            if (s.length > 1) {
                s = s[1].split("&");
                for (int i = 0; i < s.length; i++) {
                    String p = s[i].trim();
                    // Values are not URL-decoded, and anything after a second '=' is lost: "a=b=c"
                    // gives key "a" with value "b".
                    String[] pa = p.split("=");
                    String key = pa.length > 0 ? pa[0].trim() : "";
                    String value = pa.length > 1 ? pa[1].trim() : "";
                    value = NumberUtils2.valueOrDefault(value, "");
                    // Pairs with a blank key, such as "=5" or an empty segment from "&&", are
                    // skipped.
                    if (key.trim().length() > 0) {
                        params.put(key, value);
                    }
                }
            }

        }
        return params;
    }

    /**
     * 拼接url后的数据
     */
    public static String appendParams(String api, Map<String, String> paraMap) {
        StringBuffer sb = new StringBuffer(api);
        if (paraMap != null && !paraMap.isEmpty()) {
            // 拼接API后面的参数
            int j = 0;
            Iterator iter = paraMap.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = entry.getKey().toString();
                String value = "";
                try {
                    // A null value throws here; the catch leaves value as "", so the pair becomes
                    // "key=".
                    value = entry.getValue().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If api already has a '?', every pair is prefixed with '&'; otherwise only the
                // first gets '?'. Example: ("h/p", {a="1", b="x y"}) gives "h/p?a=1&b=x+y".
                if (api.contains("?")) {
                    sb.append("&");
                } else {
                    if (j == 0) {
                        sb.append("?");
                    } else {
                        sb.append("&");
                    }
                }
                try {
                    value = URLEncoder.encode(value, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sb.append(key + "=" + value);
                j++;
            }
        }
        return (sb.toString());
    }
}
