/*
 * Shared column set for the post entities: Room maps each public field to a column, with id as the
 * primary key and sequenceNum used by queries to order rows.
 */
package com.raldanix.app.room;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public abstract class BasePost {

    @PrimaryKey
	public int id;

	@ColumnInfo(name = "title")
	public String title;

	@ColumnInfo(name = "content")
	public String content;

	@ColumnInfo(name = "sequenceNum")
	public int sequenceNum; //This is important for determining the sequence of the posts

	@ColumnInfo(name = "audio")
	public String audio;

	@ColumnInfo(name = "pdf")
	public String pdf;

	@ColumnInfo(name = "artwork")
	public String artwork;

	@ColumnInfo(name = "video")
	public String video;
}
