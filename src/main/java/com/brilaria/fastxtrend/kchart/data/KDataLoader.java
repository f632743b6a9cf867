package com.brilaria.fastxtrend.kchart.data;

import android.content.Context;

import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chart.KLineEntity;

/**
 * Loads a product's K-line candles from the server (blocking; call it off the main thread).
 * Request: POST KLINE_PATH with type (the quote type), code (product code) and klinePeriod (the
 * cycle code). Answer: the usual envelope whose data is a list of candles, oldest first:
 * {time, open, high, low, close, close2?, volume?} with time the cycle's start in milliseconds.
 */
public class KDataLoader {
    public static final String KLINE_PATH = "/app/exchange/product/kline";

    /** The candles, or null when the server answers with an error. */
    public static List<KLineEntity> loadKLine(Context context, String type, String code, String cycle) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type == null ? "" : type);
        params.put("code", code);
        params.put("klinePeriod", cycle);
        HttpResponse<List<KLineEntity>> res = HttpHelper.getListWithParams(KLINE_PATH, params, KLineEntity.class);
        if (res == null || !res.isSuccess() || res.getData() == null) {
            return null;
        }
        List<KLineEntity> list = res.getData();
        for (KLineEntity k : list) {
            k.setCycle(cycle);
            if (k.close2 == null) {
                k.close2 = BigDecimal.valueOf(k.getClose()).toPlainString();
            }
        }
        return list;
    }
}
