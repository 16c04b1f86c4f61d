/*
 * Stores one chapter title in the QuranTitle table, which ChapterFragment empties and refills from
 * each non-empty server reply, and shows it through QuranTitle. The getters do not follow their
 * names. The romaji title is the title, and the English title is returned as romaji. The bahasa
 * title is the translation, and the Arabic title is both Arabic and description.
 */
package com.my.ie.muslim.widget.quran.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.my.ie.muslim.widget.common.quran.QuranTitle;

@Table(name = "QuranTitle")
public class QuranTitleItem extends Model implements QuranTitle {

	@Column(name = "chapter")
	public int chapter;

	@Column(name = "startingIndex")
	public int startingIndex;

	@Column(name = "totalVerse")
	public int totalVerse;

	@Column(name = "arabicTitleText")
	public String arabicTitleText;

	@Column(name = "romajiTitleText")
	public String romajiTitleText;

	@Column(name = "bahasaTitleText")
	public String bahasaTitleText;

	@Column(name = "englishTitleText")
	public String englishTitleText;

	@Column(name = "indonesiaTitleText")
	public String indonesiaTitleText;

	@Column(name = "isPopular")
	public boolean isPopular;

	private static final long serialVersionUID = 1L;

	public QuranTitleItem() {
		super();
	}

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
		return arabicTitleText;
	}

	@Override
	public int getOrder() {
		return startingIndex;
	}

	@Override
	public String getTitle() {
		return romajiTitleText;
	}

	@Override
	public int getType() {
		// Fixed at 1, unlike the 4 that JuzTitleItem returns.
		return 1;
	}

	@Override
	public String getRomaji() {
		return englishTitleText;
	}

	@Override
	public String getTranslation() {
		return bahasaTitleText;
	}

	@Override
	public String getDescription() {
		return arabicTitleText;
	}

	@Override
	public int getVerseCount() {
		return totalVerse;
	}

}
