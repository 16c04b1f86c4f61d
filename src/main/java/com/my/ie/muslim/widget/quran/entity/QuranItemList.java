/*
 * Wraps a batch of verse patches with the key that ChapterFragment stores for the next request.
 */
package com.my.ie.muslim.widget.quran.entity;

import com.my.ie.muslim.widget.common.entity.ItemKey;

import java.util.ArrayList;

public class QuranItemList extends ItemKey {
	public ArrayList<QuranItem> items;


}
