/*
 * Holds one rating as plain strings, filled through setters and read back through getters with no
 * checks or conversions. Every field stays null until it is set.
 */
package evaluate;

/** A service rating the user sends for a chat: the chosen level, reason (id, content), type and the agent rated. */
public class EvaluateListItem {
    /**
     * Kept as a string rather than a number, so whatever text the caller sets is stored unchanged.
     */
    private String level;
    private String id;
    private String content;
    private String type;
    /**
     * csName and csId are set separately; setting one does not fill the other.
     */
    private String csName;
    private String csId;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCsName() {
        return csName;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }
}
