package quote;

import android.content.Context;

import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the latest quote of one product over HTTP: the trade screen's polling beside the quote
 * connection. The request is synchronous, so it runs on the polling worker, never the main thread.
 */
public final class OptionalDetailLoader {

    private OptionalDetailLoader() {
    }

    /** The product's current quote, or null when the request fails or answers no data. */
    public static Optional loadDetail(Context context, Optional optional) {
        Map<String, String> params = new HashMap<>();
        params.put("excode", optional.getType());
        params.put("productCode", optional.getProductCode());
        HttpResponse<Optional> response = HttpHelper.getObjectWithParams("/api/product/optional/detail", params, Optional.class);
        return response.isSuccess() ? response.getData() : null;
    }
}
