/*
 * Wraps one NettyResponse whose payload type is OptionOrderSummary. The constructor stores it and
 * the accessors read or replace it, so readers get the summary type without casting.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrderSummary;

public class NettyResponseEvent {
    public NettyResponseEvent(NettyResponse<OptionOrderSummary> response) {
        this.response = response;
    }

    private NettyResponse<OptionOrderSummary> response;

    public NettyResponse<OptionOrderSummary> getResponse() {
        return response;
    }

    public void setResponse(NettyResponse<OptionOrderSummary> response) {
        this.response = response;
    }
}
