package com.raldanix.app.room;

import androidx.room.Entity;

/**
 * Table named ShmuzPost; all of its columns come from BasePost.
 */
@Entity
public class ShmuzPost extends BasePost{
}
