package events;

import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;

/** EventBus event: an option order was settled ("option_close" from the quote connection). */
public class OptionCloseEvent {
    private final NettyResponse<OptionOrder2> response;

    public OptionCloseEvent(NettyResponse<OptionOrder2> response) {
        this.response = response;
    }

    public NettyResponse<OptionOrder2> getResponse() {
        return response;
    }
}
