package com.raldanix.app.models.jsonpojos;

import java.util.List;

/**
 * A section's reply from the lectures API: {"posts":[...]}.
 */
public class PostModel {
    private List<Posts> posts;

    public List<Posts> getPosts() {
        return posts;
    }
}
