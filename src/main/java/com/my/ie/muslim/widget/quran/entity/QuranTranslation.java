/*
 * Stores one verse translation in one language with its share link, found by the chapter, verse
 * and lang columns. QuranItem.saveOrUpdate inserts one for each new verse. ChapterFragment deletes
 * the row for a verse and language before inserting the verse again.
 */
package com.my.ie.muslim.widget.quran.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "QuranTranslation")
public class QuranTranslation extends Model {

    @Column(name = "chapter")
    public int chapter;

    @Column(name = "verse")
    public int verse;

    @Column(name = "lang")
    public String lang;

    @Column(name = "translation")
    public String translateText;

    @Column(name = "shareUrl")
    public String shareUrl;

    public QuranTranslation() {
        super();
    }

    public QuranTranslation(int chapter, int verse, String lang, String translateText, String shareUrl) {
        this();
        this.chapter = chapter;
        this.verse = verse;
        this.lang = lang;
        this.translateText = translateText;
        this.shareUrl = shareUrl;
    }

    @Override
    public Long save() {
        return super.save();
    }

}
