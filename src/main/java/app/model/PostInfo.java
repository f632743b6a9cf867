/*
 * Serializable holder of a single post type string, which the no-argument constructor leaves null.
 */
package app.model;

import java.io.Serializable;

public class PostInfo implements Serializable {
    private String postType;

    public PostInfo() {
    }

    public PostInfo(String postType) {
        this.postType = postType;
    }
}
