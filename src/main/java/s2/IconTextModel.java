/*
 * Serializable bean of three Strings: an icon, an id and a text. LuckyDrawConfig holds a list of
 * these in prizeListModels, and any field stays null until it is set.
 */
package s2;

import java.io.Serializable;

public class IconTextModel implements Serializable {
    private String icon;
    private String id;
    private String text;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
