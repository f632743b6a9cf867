/*
 * Wraps a list of ReportItem entries. The constructor and setData store the given list reference
 * as is, so later changes to that list show through getData.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.analysis.entity.ReportItem;

import java.io.Serializable;
import java.util.List;

public class ListDataEvent implements Serializable {
    List<ReportItem> data;

    public ListDataEvent(List<ReportItem> data) {
        this.data = data;
    }

    public List<ReportItem> getData() {
        return data;
    }

    public void setData(List<ReportItem> data) {
        this.data = data;
    }
}
