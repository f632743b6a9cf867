package netty;

import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;

/** EventBus event: a quote message (or a "no quote in time" notice) from the quote connection. */
public class NettyEvent {
    private final NettyResponse<Optional> response;

    public NettyEvent(NettyResponse<Optional> response) {
        this.response = response;
    }

    public NettyResponse<Optional> getResponse() {
        return response;
    }
}
