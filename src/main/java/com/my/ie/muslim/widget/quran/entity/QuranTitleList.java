/*
 * Wraps a server batch of chapter titles with the key saved as their last-modified mark.
 */
package com.my.ie.muslim.widget.quran.entity;

import com.my.ie.muslim.widget.common.entity.ItemKey;

import java.util.List;

public class QuranTitleList extends ItemKey {
	public List<QuranTitleItem> titles;

}
