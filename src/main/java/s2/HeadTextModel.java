/*
 * Serializable bean of three Strings: a head URL, an id and a text. Setters do no validation, so
 * any field may be null.
 */
package s2;

import java.io.Serializable;

public class HeadTextModel implements Serializable {
    private String headUrl;
    private String id;
    private String text;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
