// Stand-in for the OpenIM SDK's @-mention part of a message (io.openim.android.sdk.models.AtElem).
package io.openim.android.sdk.models;

import java.io.Serializable;

public class AtElem implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
