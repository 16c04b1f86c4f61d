/*
 * Holds one verse row of the NewQuranItem table. Its translation, share link and annotations are
 * kept in fields that are not columns and are written to their own tables. saveOrUpdate inserts
 * the verse, a translation row for the given language and its annotation rows only when no row has
 * the same chapter and verse. Otherwise it takes the stored row's id and user marks. Favourite and
 * note from the older QuranItem table are copied in first, so a stored row's values still win over
 * them.
 */
package com.my.ie.muslim.widget.quran.entity;

import android.util.Log;

import app.common.BuildFlags;
import app.util.LocaleUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.my.ie.muslim.widget.common.doa.IDoaItem;

import java.io.Serializable;
import java.util.List;

@Table(name = "NewQuranItem")
public class QuranItem extends IDoaItem implements Serializable, MultiItemEntity {

	@Column(name = "chapter")
	public int chapter;

	@Column(name = "verse")
	public int verse;

	@Column(name = "arabicText")
	public String arabicText = "";

	@Column(name = "cIndex", unique = true)
	public int index;

	@Column(name = "hasRead")
	public boolean hasRead;

	@Column(name = "isPopular")
	public boolean isPopular;

	@Column(name = "mp3Url")
	public String mp3Url;

	@Column(name = "romajiText")
	public String romajiText = "";

	@Column(name = "belongToQuran")
	public long belongToQuran = 0;

	@Column(name = "belongToJuz")
	public long belongToJuz = 0;

	@Column(name = "dailyVerse")
	public int dailyVerse = -1;

	/**
	 * These three are not stored in this table; on insert, saveOrUpdate writes them to
	 * QuranTranslation and TAnnotation rows.
	 */
	public String shareUrl = "";
	public String translateText = "";
	public List<Annotation> annotations;

	/**
	 * Not stored; returned as the adapter item type.
	 */
	public int position = 0;

	@Override
	public int getItemType() {
		return position;
	}

	public Long saveOrUpdate(String lang) {
		Log.d("Instant run check", "5");
		QuranItem q = new Select().from(QuranItem.class).where("chapter = ? and verse = ?",
				chapter, verse).executeSingle();

		try {
			// A legacy row counts only when it is a favourite or has a non-empty note. Any
			// exception here is printed and the save goes on.
			QuranLegacyItem legacy = new Select().from(QuranLegacyItem.class).where("chapter = ? and verse = ? and (favourite = 1 or note != ?)", chapter, verse, "").executeSingle();
			if (legacy != null) {
				Log.d("QuranDAO", "save: found: " + chapter + ", " + verse + ": " + legacy.favourite);
				favourite = legacy.favourite;
				note = legacy.note;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Long id;
		// An existing row is not inserted again, so its translation and annotations stay as they
		// are.
		if (q != null) {
			Log.d("QuranDAO", "verse " + chapter + ": " + verse + "exists, index " + index + ", id:" + q.mId);
			// Only stored rows with an index of 100000 or more are given this item's index and
			// book links; other rows keep theirs.
			if (q.index >= 100000) {
				Log.d("QuranDAO", "was ayat, now belong to quran = " +
						(belongToQuran));

				new Update(QuranItem.class)
						.set("cIndex = ?, belongToQuran = ?, belongToJuz = ?", index, belongToQuran, belongToJuz)
						.where("Id = ?", q.mId).execute();
			}

			// The stored marks overwrite this object's values; for example, a stored favourite
			// replaces one taken from the legacy table.
			favourite = q.favourite;
			note = q.note;
			hasRead = q.hasRead;
			id = q.mId;
			this.mId = q.mId;

		} else {
			// do not exists
			id = super.save();

			// save translation
			Long translationId = new QuranTranslation(chapter, verse, lang, translateText, shareUrl).save();
			Log.d("QuranDAO", "translateText " + index + ", " + translationId);

			// Each annotation is linked to the new row's id before it is saved.
			if (annotations != null) {
				for (Annotation annotation : annotations) {
					annotation.setBelong(id);
					annotation.saveId();
					Log.d("QuranDAO", "annotation of " + id + ": " + annotation.getStart() + "," + annotation.getEnd() );
				}
			}

			Log.d("QuranDAO", "save " + chapter + ": " + index + ", belong to quran = " +
					(belongToQuran));

		}

		return id;
	}

	@Override
	public void delete() {
		// Annotation rows are removed only when the build flag is enabled.
		if (BuildFlags.instance.isEnabled()) {
			new Delete().from(Annotation.class).where("belongTo = ?", mId).execute();
		}

		super.delete();
	}

	@Override
	public String getShareText() {
		return shareUrl;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality follows the row id alone, so separately loaded copies of one row are equal.
		return obj instanceof QuranItem && ((QuranItem) obj).getAAId() == getAAId();
	}

	@Override
	public int hashCode() {
		return (int) Long.parseLong("" + getAAId());
	}

	public String getTranslation() {
		return translateText;
	}

	/**
	 * A setting: where the files of the recitation host named in the code (AUDIO_HOST) are served
	 * from instead, e.g. a local server; null keeps that host.
	 */
	public static String audioMirror = null;
	public static final String AUDIO_HOST = "http://res.audio-mirror.example/";

	/**
	 * When audioMirror is set, a url that starts with AUDIO_HOST keeps only the part after that
	 * prefix, placed after the mirror. For example, AUDIO_HOST + "001.mp3" becomes audioMirror +
	 * "001.mp3". Other urls are returned as fixResourceUrl gave them.
	 */
	public String getAudioUrl() {
		String url = LocaleUtil.fixResourceUrl(mp3Url);
		return audioMirror != null && url.startsWith(AUDIO_HOST) ? audioMirror + url.substring(AUDIO_HOST.length()) : url;
	}
}
