/*
 * Shows the Quran chapter titles, first from the local database and then from the server, and
 * keeps stored verses in step with server patches. When the view is created, it requests themes,
 * starts the verse patch sync and requests rules. loadData shows stored titles at once and then
 * asks for titles. A non-empty reply replaces the whole QuranTitle table, but it replaces the list
 * on screen only the first time.
 */
package com.my.ie.muslim.widget.quran;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ids.StringIds;
import app.quran.api.QuranApi;
import app.data.quran.FavouriteDao;

import com.android.volley.Response;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.my.ie.common.base.BaseTerminalActivity;
import com.my.ie.muslim.widget.common.quran.QuranListFragment;
import com.my.ie.muslim.widget.common.quran.QuranTitle;
import com.my.ie.muslim.widget.quran.entity.QuranItem;
import com.my.ie.muslim.widget.quran.entity.QuranItemList;
import com.my.ie.muslim.widget.quran.entity.QuranTitleItem;
import com.my.ie.muslim.widget.quran.entity.QuranTitleList;
import com.my.ie.muslim.widget.quran.entity.QuranTranslation;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ChapterFragment extends QuranListFragment {
	private List<QuranTitleItem> quranTitles;
	/**
	 * True once the server's titles are shown; a later reply then only refreshes the table.
	 */
	private boolean isDataLoaded;

	/**
	 * Needs an attached context and throws NullPointerException when the fragment has none.
	 */
	private final void fetchRules() {
		Context context = getContext();
		if (context == null) {
			throw new NullPointerException();
		}
		new QuranApi().fetchRules(context);
	}

	/**
	 * The listener saves the reply's key even when the reply holds no titles, so the next request
	 * sends that key. An empty title list leaves the table and the list as they are.
	 */
	private final void loadTitlesFromServer() {
		final Response.Listener<QuranTitleList> listener = new Response.Listener<QuranTitleList>() {
			@Override
			public final void onResponse(final QuranTitleList titleList) {
				if (titleList == null) {
					return;
				}

				mGeneralStorage.setLastModifiedDateQuranTitle("" + titleList.key);
				if (titleList.titles == null || titleList.titles.size() <= 0) {
					return;
				}

				// 删除数据库
				new Delete().from(QuranTitleItem.class).execute();

				// 更新数据库
				for (QuranTitleItem qTitle : titleList.titles) {
					// Each title is saved as a new row, since the table was just emptied.
					qTitle.save();
				}

				// 更新UI
				if (isDataLoaded) {
					// After the first shown reply, later ones update only the database. The list
					// on screen changes again only through loadData, which reads the table.
					return;
				}

				setQuranTitles(titleList.titles);
				submitItems(getQuranTitles());
				hideProgressBarIfNotEmpty(getQuranTitles());
				isDataLoaded = true;
			}
		};

		final String lastModifiedDate = mGeneralStorage.getLastModifiedDateQuranTitle();
		new QuranApi().fetchTitles(lastModifiedDate, listener, getReloadHelper().createLoadListener());
	}

	/**
	 * Fetches verse patches for the current language since the stored patch key. Only verses
	 * already stored are rewritten, and patched verses with no stored row are skipped.
	 */
	private final void syncQuranItems() {
		final String lang = mGeneralStorage.getLangCode();
		new QuranApi().fetchPairPatches(lang, mGeneralStorage.getLastModifiedDateQuranPatch(), new QuranApi.QuranEntityCallback() {
			@Override
			public void onLoaded(QuranItemList result) {
				if (result != null) {
					mGeneralStorage.setLastModifiedDateQuranPatch(result.key);
					ArrayList<QuranItem> qList = result.items;
					if (qList != null) {
						for (QuranItem q : qList) {
							QuranItem stored = new FavouriteDao().findQuranItem(q.chapter, q.verse);
							if (stored != null) {
								// Deleting first makes saveOrUpdate take its insert path, so the
								// translation and annotations are written again. The user's marks
								// on the verse are carried over to the new row; the favourite and
								// note are written again after the insert, which would otherwise
								// take any left in the older table.
								q.favourite = stored.favourite;
								q.note = stored.note;
								q.tick = stored.tick;
								q.hasRead = stored.hasRead;
								stored.delete();
								// Removes the old translation in this language, because the insert
								// in saveOrUpdate adds a new one for the verse.
								new Delete().from(QuranTranslation.class).where("chapter = ? and verse = ? and lang = ?",
										q.chapter, q.verse, lang).execute();
								q.saveOrUpdate(lang);
								// Must run after the insert, since it needs the id the insert gave
								// the row; the boolean is written as 1 or 0.
								new Update(QuranItem.class).set("favourite = ?, note = ?", stored.favourite ? 1 : 0, stored.note)
										.where("Id = ?", q.getAAId()).execute();
							}
						}
					}
				}
			}

		}, null);
	}

	@Override
	public void handleVisible() {
		super.handleVisible();

		String lastRead = mGeneralStorage.getLastReadQuran();
		if ("".equals(lastRead)) {
			getLastReadView().setVisibility(View.GONE);
		} else {
			getLastReadView().setVisibility(View.VISIBLE);
			// For a stored title T and verse 7, the text reads "T (7)".
			getLastReadTv().setText(lastRead + " (" + mGeneralStorage.getLastReadVerse() + ")");

			List<QuranTitle> titles = getMAdapter().getItems();
			if (titles == null || titles.isEmpty()) {
				return;
			}
			for (QuranTitle t : titles) {
				if (TextUtils.equals(lastRead, t.getTitle())) {
					if (t instanceof QuranTitleItem) {
						getLastReadArabic().setText(((QuranTitleItem) t).arabicTitleText);
					}
					break;
				}
			}
		}
	}

	@Override
	protected void loadData() {
		showProgressBar();

		// find from database
		final List<QuranTitleItem> chapters = new FavouriteDao().findAllTitles();
		log("load quran title from db:" + String.valueOf(chapters.size()));

		quranTitles = CollectionsKt.toMutableList(chapters);
		submitItems(quranTitles);
		submitItems(quranTitles);
		// Stored titles are shown at once; the progress stays only while there are none.
		hideProgressBarIfNotEmpty(quranTitles);

		// continue load from server
		loadTitlesFromServer();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearCache();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Activity activity;
		if (getActivity() instanceof BaseTerminalActivity && (activity = getActivity()) != null) {
			activity.setTitle(StringIds.home_quran);
		}

		Context context = getContext();
		if (context == null) {
			throw new NullPointerException();
		}
		new QuranApi().fetchThemes(context);

		syncQuranItems();
		fetchRules();
	}

	protected final List<QuranTitleItem> getQuranTitles() {
		return quranTitles;
	}

	protected final void setQuranTitles(List<QuranTitleItem> quranTitles) {
		ChapterFragment.this.quranTitles = quranTitles;
	}

}
