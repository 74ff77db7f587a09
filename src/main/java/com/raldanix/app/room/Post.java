package com.raldanix.app.room;

import androidx.room.Entity;

/**
 * Table named Post; all of its columns come from BasePost.
 */
@Entity
public class Post extends BasePost{
}
