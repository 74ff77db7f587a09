package com.raldanix.app.models.jsonpojos;

/**
 * One post of the lectures API; the id and sequence come as strings.
 */
public class Posts {
    private String id;
    private String title;
    private String content;
    private String sequence;
    private Links links;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSequence() {
        return sequence;
    }

    public Links getLinks() {
        return links;
    }
}
