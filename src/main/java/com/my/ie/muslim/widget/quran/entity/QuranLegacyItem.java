/*
 * Maps the older QuranItem table, which keeps texts and audio links for each language in separate
 * columns. In the code here, only QuranItem.saveOrUpdate reads it, copying favourite and note from
 * rows that have either. Equality and hash follow the row id, and getShareText returns null.
 */
package com.my.ie.muslim.widget.quran.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.my.ie.muslim.widget.common.doa.IDoaItem;

import java.io.Serializable;

@Table(name = "QuranItem")
public class QuranLegacyItem extends IDoaItem implements Serializable {

	@Column(name = "chapter")
	public int chapter;

	@Column(name = "verse")
	public int verse;

	@Column(name = "arabicText")
	public String arabicText;

	/**
	 * The cIndex column is unique, so two rows cannot share an index.
	 */
	@Column(name = "cIndex", unique = true)
	public int index;

	@Column(name = "bahasaText")
	@Deprecated
	public String bahasaText;

	@Column(name = "indonesiaText")
	@Deprecated
	public String indonesiaText;

	@Column(name = "bahasaUrl")
	public String bahasaUrl;

	@Column(name = "indonesiaUrl")
	public String indonesiaUrl;

	@Column(name = "hasRead")
	public boolean hasRead;

	@Column(name = "isPopular")
	public boolean isPopular;

	@Column(name = "mp3Url")
	public String mp3Url;

	@Column(name = "romajiText")
	public String romajiText;

	@Column(name = "chapterMp3Url")
	public String chapterMp3Url;

	@Column(name = "belongToQuran")
	public long belongToQuran = 0;

	@Column(name = "belongToJuz")
	public long belongToJuz = 0;


	@Column(name = "englishText")
	@Deprecated
	public String englishText;

	@Column(name = "englishUrl")
	public String englishUrl;

	@Override
	public String getShareText() {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof QuranLegacyItem && ((QuranLegacyItem) obj).getAAId() == getAAId();
	}

	@Override
	public int hashCode() {
		return (int) Long.parseLong("" + getAAId());
	}
}
