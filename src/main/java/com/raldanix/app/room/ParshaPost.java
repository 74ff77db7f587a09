/*
 * Room entity for the ParshaPost table, taking all its columns from BasePost.
 */
package com.raldanix.app.room;

import androidx.room.Entity;

@Entity
public class ParshaPost extends BasePost{
}
