/*
 * Runs ActiveAndroid queries over verses, translations, titles and annotations, and writes the
 * note, favourite and tick columns back by row Id. Each write method posts an EventBus change
 * event after its update so that listeners can refresh. findItemsInRange fills each verse with its
 * translation text and share URL, and also with its annotations when the build flag is on. This
 * costs one or two extra queries per verse. toggleTick also keeps the per-chapter read counts in
 * ChapterReadPrefs in step with the tick state of verses.
 */
package app.data.quran;

import android.util.Log;

import app.common.BuildFlags;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.my.ie.common.base.BaseApplication;
import com.my.ie.muslim.widget.common.entity.Favouritable;
import com.my.ie.muslim.widget.quran.entity.Annotation;
import com.my.ie.muslim.widget.quran.entity.QuranItem;
import com.my.ie.muslim.widget.quran.entity.QuranTitleItem;
import com.my.ie.muslim.widget.quran.entity.QuranTranslation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.event.changed.FavouriteChangedEvent;
import app.event.changed.NoteChangedEvent;
import app.event.changed.TickChangedEvent;

public final class FavouriteDao {

    public final QuranItem findQuranItem(int chapter, int verse) {
        return new Select()
                .from(QuranItem.class)
                .where("chapter = ? and verse = ?", chapter, verse)
                .executeSingle();
    }

    /**
     * Returns null when no row matches. Callers must check for that, as findItemsInRange does.
     */
    public final QuranTranslation findTranslation(QuranItem quranItem, String lang) {
        return new Select()
                .from(QuranTranslation.class)
                .where("chapter = ? and verse = ? and lang = ? ", quranItem.chapter,
                        quranItem.verse, lang)
                .executeSingle();
    }

    public final List<QuranTitleItem> findAllTitles() {
        return new Select().all().from(QuranTitleItem.class).execute();
    }

    /**
     * The range over cIndex is half-open. With start 10 and count 5 it loads cIndex 10 through 14.
     */
    public final List<QuranItem> findItemsInRange(int start, int count, String lang) {
        List<QuranItem> execute = new Select()
                .from(QuranItem.class)
                .where("cIndex >= ? and cIndex < ?", start, start + count)
                .execute();
        if (execute != null) {
            for (QuranItem quran : execute) {
                // The flag is read for every verse, so annotations are loaded per verse only when
                // it is enabled.
                if (BuildFlags.instance.isEnabled()) {
                    quran.annotations = findAnnotations(quran.getAAId());
                }
                QuranTranslation translation = findTranslation(quran, lang);
                // With no translation for the language, the verse keeps its existing translateText
                // and shareUrl.
                if (translation != null) {
                    quran.translateText = translation.translateText;
                    quran.shareUrl = translation.shareUrl;
                }
            }
        }
        return execute;
    }

    public final List<Annotation> findAnnotations(long belongTo) {
        return new Select()
                .from(Annotation.class)
                .where("belongTo = ?", Long.valueOf(belongTo))
                .execute();
    }

    public final void saveNote(Favouritable item) {
        // The UPDATE sets only the note column, and the event is posted after the row has been
        // written.
        new Update(QuranItem.class).set("note = ?", item.note).where("Id = ?", item.getAAId()).execute();
        EventBus.getDefault().post(new NoteChangedEvent(item));
    }

    public final List<QuranItem> findNotedItems() {
        // The SQL comparison is not true for a NULL note, so rows whose note is NULL are not
        // returned.
        return new Select()
                .from(QuranItem.class)
                .where("note != ?", "")
                .execute();
    }

    public final void toggleFavourite(Favouritable item) {
        // The in-memory flag is flipped first, and the stored value is 1 or 0 derived from it. The
        // object and the row stay in agreement only if the update succeeds.
        item.favourite ^= true;
        // The table comes from the runtime class of the item, so one method serves every
        // Favouritable entity type.
        new Update(item.getClass())
                .set("favourite = ?", item.favourite ? 1 : 0)
                .where("Id = ?", item.getAAId())
                .execute();

        if (item instanceof QuranItem) {
            QuranItem quranItem = (QuranItem) item;
            Log.d("FavouriteDAO", "remove: " + quranItem.getAAId() + ", " + quranItem.chapter + ":" + quranItem.verse);
        }

        EventBus.getDefault().post(new FavouriteChangedEvent(item));
    }

    public final void toggleTick(Favouritable item) {
        item.tick ^= true;
        Class type = item.getClass();
        new Update(type).set("tick = ?", item.tick ? 1 : 0).where("Id = ?", item.getAAId()).execute();
        // Only verses affect read counts. Ticking adds one to the verse's chapter count and
        // unticking removes one, with the decrement stopping at 0.
        if (item instanceof QuranItem) {
            if (item.tick) {
                BaseApplication application = BaseApplication.getInstance();
                new ChapterReadPrefs(application).incrementChapterRead(((QuranItem) item).chapter);
            } else {
                BaseApplication application2 = BaseApplication.getInstance();
                new ChapterReadPrefs(application2).decrementChapterRead(((QuranItem) item).chapter);
            }
        }

        EventBus.getDefault().post(new TickChangedEvent(item));
    }
}
