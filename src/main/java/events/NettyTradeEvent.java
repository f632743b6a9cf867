package events;

import com.brilaria.fastxtrend.entity.response.NettyResponse;

/** EventBus event: a trade message from the quote connection (profit-rate updates, "option_cpr"). */
public class NettyTradeEvent<T> {
    private final NettyResponse<T> response;

    public NettyTradeEvent(NettyResponse<T> response) {
        this.response = response;
    }

    public NettyResponse<T> getResponse() {
        return response;
    }
}
