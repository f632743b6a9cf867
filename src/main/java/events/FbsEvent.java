package events;

import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPoint;

/** EventBus event: a tracking point pushed by the quote connection ("fbs"), to be relayed. */
public class FbsEvent {
    private final NettyResponse<BuriedPoint> response;

    public FbsEvent(NettyResponse<BuriedPoint> response) {
        this.response = response;
    }

    public NettyResponse<BuriedPoint> getResponse() {
        return response;
    }
}
