/*
 * Stores one juz title row in the "Juz" table and shows it through the QuranTitle interface. The
 * romaji column serves as both title and romaji, the start line index serves as the order, and
 * translation and description are always empty.
 */
package com.my.ie.muslim.widget.juz.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.my.ie.muslim.widget.common.entity.Favouritable;
import com.my.ie.muslim.widget.common.quran.QuranTitle;

@Table(name = "Juz")
public class JuzTitleItem extends Favouritable implements QuranTitle {
	@Column(name = "chapter")
	public int chapter;

	@Column(name = "startLineIndex")
	public int startLineIndex;

	@Column(name = "verseLineCount")
	public int verseLineCount;

	@Column(name = "arabicInfoText")
	public String arabicInfoText;

	/**
	 * The field name differs from its column name "romajiTitleText", so queries must use the
	 * column name.
	 */
	@Column(name = "romajiTitleText")
	public String romajiInfoText;

	@Column(name = "isPopular")
	public boolean isPopular;

	@Override
	public long getId() {
		return getAAId();
	}

	@Override
	public int getChapterNumber() {
		return chapter;
	}

	@Override
	public String getArabic() {
		return arabicInfoText;
	}

	@Override
	public int getOrder() {
		return startLineIndex;
	}

	@Override
	public String getTitle() {
		return romajiInfoText;
	}

	@Override
	public int getType() {
		// Fixed at 4, unlike the 1 that QuranTitleItem returns.
		return 4;
	}

	@Override
	public String getRomaji() {
		return romajiInfoText;
	}

	@Override
	public String getTranslation() {
		return "";
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public int getVerseCount() {
		return verseLineCount;
	}

}
