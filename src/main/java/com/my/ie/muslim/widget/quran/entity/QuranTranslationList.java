/*
 * Wraps a list of translations with the key inherited from ItemKey.
 */
package com.my.ie.muslim.widget.quran.entity;

import com.my.ie.muslim.widget.common.entity.ItemKey;

import java.util.ArrayList;

public class QuranTranslationList extends ItemKey {
	public ArrayList<QuranTranslation> translations;
}
