/*
 * Wraps a list of juz titles with the key inherited from ItemKey.
 */
package com.my.ie.muslim.widget.juz.entity;

import com.my.ie.muslim.widget.common.entity.ItemKey;

import java.util.List;

public class JuzTitleList extends ItemKey {
	public List<JuzTitleItem> titles;
}
