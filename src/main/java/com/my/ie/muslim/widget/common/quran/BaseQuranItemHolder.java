/*
 * RecyclerView holder for a Quran list row. The row shows status icons for note, favourite, tick
 * and play state, plus a panel of action buttons that grows in and shrinks out. bind stores the
 * item, the playback callback and the completion listener, refreshes the icons, and shows or hides
 * the panel according to the flag given earlier to setExpanded. All five buttons share one click
 * listener. It toggles favourite or tick through FavouriteDao, edits the note in a dialog, toggles
 * playback on the shared QuranPlayer, or shares the item's text, and after every click it calls
 * hideButtons. The play icon is always read back from QuranPlayer, both after a toggle and when
 * buffering reaches 100.
 */
package com.my.ie.muslim.widget.common.quran;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LogHelper;
import app.common.SharePopup;
import app.shared.base.core.util.ShareUtils;
import app.shared.base.feature.quran.R;
import app.data.quran.FavouriteDao;

import com.my.ie.muslim.widget.common.doa.IDoaItem;
import com.my.ie.muslim.widget.common.entity.Favouritable;
import com.my.ie.muslim.widget.component.QuranPauseEvent;
import com.my.ie.muslim.widget.component.QuranPlayer;
import com.my.ie.muslim.widget.quran.entity.QuranItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Base Quran section item holder. Contains buttons of play, share, fav, note, tick.
 */

public class BaseQuranItemHolder extends com.chad.library.adapter.base.BaseViewHolder {
    /**
     * Desired panel state, set by setExpanded. It is read only in bind, so a change takes effect
     * at the next bind.
     */
    private boolean expanded = false;

    public int index;

    public View background;
    protected Context context;
    /**
     * Spinner that is visible only while the current verse is loading. It and buttonsLayout are
     * null-checked wherever they are used.
     */
    private View progressBar;
    /**
     * Optional host for the share popup. While it is null, sharing goes straight to ShareUtils.
     */
    private View shareParent;
    /**
     * Holds two child rows whose children are animated in pairs by index. Both show and hide
     * require the second row to have at least as many children as the first.
     */
    public LinearLayout buttonsLayout;
    private View playButton;
    private ImageView playStatusIcon;
    private View noteStatus;
    private View favStatus;
    private View tickStatus;
    private View noteButton;
    private View favButton;
    private View tickButton;
    private View shareButton;

    /**
     * Logical state. It turns true before the grow animation starts and false when the fade-out
     * starts, so showing again mid-fade grows the buttons back.
     */
    private boolean buttonsVisible;

    /**
     * Item from the last bind. The click listener, the note dialog and the play icon all read it,
     * so bind must run before any button is clicked.
     */
    private Favouritable item;

    /**
     * Called only when a play toggle leaves the item playing.
     */
    private PlaybackCallback callback;
    /**
     * Passed through to QuranPlayer.togglePlay on each toggle.
     */
    private MediaPlayer.OnCompletionListener completionListener;

    /**
     * Hook run after togglePlay starts playback. Pausing posts an event instead of calling it.
     */
    interface PlaybackCallback {
        void onPlayRequested();
    }

    protected BaseQuranItemHolder(View itemView) {
        super(itemView);
        // Views are looked up once here; the click listeners are attached later in bind.
        context = itemView.getContext();
        bindViews(itemView);

        log("construct");

        // Hide buttons
        buttonsVisible = false;
    }

    public void attachRecycler(RecyclerView recyclerView) {
    }

    /**
     * Missing ids give null. The status views and the buttons are used without null checks, so the
     * row layout must contain them.
     */
    private void bindViews(View itemView) {
        progressBar = itemView.findViewById(R.id.progressBar);
        buttonsLayout = itemView.findViewById(R.id.quran_buttons);
        background = itemView.findViewById(R.id.background);
        playButton = itemView.findViewById(R.id.base_quran_item_play);
        shareButton = itemView.findViewById(R.id.base_quran_item_share);
        playStatusIcon = itemView.findViewById(R.id.quran_status_play);
        noteStatus = itemView.findViewById(R.id.quran_status_note);
        favStatus = itemView.findViewById(R.id.quran_status_fav);
        tickStatus = itemView.findViewById(R.id.quran_status_tick);
        noteButton = itemView.findViewById(R.id.base_quran_item_note);
        favButton = itemView.findViewById(R.id.base_quran_item_fav);
        tickButton = itemView.findViewById(R.id.base_quran_item_tick);
        itemView.findViewById(R.id.base_quran_item_play_tv);
        itemView.findViewById(R.id.base_quran_item_note_tv);
        itemView.findViewById(R.id.base_quran_item_read_tv);
    }

    /**
     * Created on the thread that builds the holder, so delayed posts run on that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Given to QuranPlayer with every toggle. When the buffer reaches 100 percent, it refreshes
     * the play icon 300 ms later, and by then updatePlayButton can move from loading to playing if
     * the player reports playback started.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int i) {
            Log.d("QuranDetail", "onBufferingUpdate: " + i);
            if (i == 100) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updatePlayButton();
                    }
                }, 300);
            }
        }
    };

    /**
     * Animate buttons out, then hide the layout
     */
    private void hideButtons() {
        // When the layout has no panel, hiding does nothing.
        if (buttonsLayout == null) return;
        String message = "hide buttons: gone";
        // When the panel is already logically hidden, nothing changes, not even its visibility.
        // The panel therefore keeps the visibility set in the layout file until it has been shown
        // and hidden once.
        if (buttonsVisible) {
            ViewGroup ly1 = (ViewGroup) buttonsLayout.getChildAt(0);
            ViewGroup ly2 = (ViewGroup) buttonsLayout.getChildAt(1);

            ScaleAnimation s = null;
            for (int i = 0, n = ly1.getChildCount(); i < n; i++) {
                // Each index gets a new animation, shared by the matching child in both rows.
                // Child i waits 180 + 30i ms and shrinks over 140 + 20i ms. With three children
                // the shrinks run 180 to 320, 210 to 370 and 240 to 420 ms.
                s = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Fill-after keeps each button at scale zero once it has shrunk, until the grow
                // animation replaces it.
                s.setFillAfter(true);
                s.setDuration(i * 20 + 140);
                s.setStartOffset(i * 30 + 180);

                // Make animation happen at the same time
                ly1.getChildAt(i).startAnimation(s);
                ly2.getChildAt(i).startAnimation(s);
            }
            // s stays null only when the first row has no children. In that case the panel is
            // hidden at once, with no fade.
            if (s == null) {
                buttonsVisible = false;

                message = "set Visibility: false";
                buttonsLayout.setVisibility(View.GONE);
            } else {
                // Fade out the layout
                AlphaAnimation aa = new AlphaAnimation(1, 0);
                aa.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A show since the fade began keeps the layout.
                        if (!buttonsVisible) {
                            buttonsLayout.setVisibility(View.GONE);
                            log("set Visibility: false");
                        }
                    }
                });
                buttonsVisible = false;
                // The fade lasts as long as the last child's offset plus its duration. With three
                // children that is 240 + 180 = 420 ms, so the layout goes only after every button
                // has shrunk.
                aa.setDuration(s.getStartOffset() + s.getDuration());
                buttonsLayout.startAnimation(aa);
                // Returns here, so the only visibility log comes from onAnimationEnd, and only if
                // the panel is still hidden.
                return;
            }
        }
        log(message);
    }

    /**
     * Loading and playing both show the pause icon. Only loading makes the spinner visible.
     */
    private void showLoading() {
        if (playButton != null) {
            playStatusIcon.setImageResource(R.drawable.quran_islamic_pause);
        }
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    private void showPlaying() {
        if (playButton != null)
            playStatusIcon.setImageResource(R.drawable.quran_islamic_pause);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    private void showPaused() {
        if (playButton != null) {
            playStatusIcon.setImageResource(R.drawable.quran_islamic_play);
        }
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    /**
     * Bind item to buttons.
     */
    void bind(Favouritable item, PlaybackCallback callback, MediaPlayer.OnCompletionListener listener) {
        // item and its note must be non-null, because note.equals is called directly. A note of ""
        // counts as no note.
        this.item = item;
        this.callback = callback;
        this.completionListener = listener;

        boolean hasNote = !item.note.equals("");
        noteStatus.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        noteStatus.setTag(hasNote);
        tickStatus.setVisibility(item.tick ? View.VISIBLE : View.GONE);

        // The holder can be reused for a different item, so the play icon is recomputed from
        // QuranPlayer on every bind.
        updatePlayButton();

        // Show/hide buttons based on the expanded state
        if (expanded) {
            showUpButtons();
        } else {
            hideButtons();
        }
        boolean fav = item.favourite;
        favStatus.setVisibility(fav ? View.VISIBLE : View.GONE);


        // The one shared listener reads the item field at click time, so after a rebind it acts on
        // the new item.
        playButton.setOnClickListener(clickListener);
        noteButton.setOnClickListener(clickListener);
        favButton.setOnClickListener(clickListener);
        tickButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
    }

    private void updatePlayButton() {
        // Only a QuranItem has audio. Other items keep whatever play icon they already had.
        if (item instanceof QuranItem) {
            Log.d("QuranPlayer", "resetPlayBtn: ");
            String url = ((QuranItem) item).getAudioUrl();
            QuranPlayer player = QuranPlayer.getInstance();
            boolean isCurrent = player.isCurrent(url);
            boolean playbackStarted = player.isPlaybackStarted();
            Log.d("QuranDetail", ((QuranItem) item).verse + ": " + isCurrent + ", " + player.isPaused() + ", " + playbackStarted);
            // Current and not paused but not yet started gives loading, and current and started
            // gives playing. Any other case gives paused, including another verse being the
            // current one.
            if (isCurrent && !player.isPaused()) {
                if (!playbackStarted) {
                    showLoading();
                } else {
                    showPlaying();
                }
            } else {
                showPaused();
            }
        }
    }

    void setExpanded(boolean expanded) {
        // Only records the flag. Call it before bind for it to affect the panel.
        this.expanded = expanded;
    }

    private void showUpButtons() {
        if (buttonsLayout == null) return;
        boolean currentVisibleState = buttonsVisible;
        if (!currentVisibleState) {
            // Only animate in when the buttons are currently hidden
            buttonsVisible = true;
            animateButtonsIn();
        } else {
            log("showUpButtons: currentVisibleState");
        }
    }

    private void animateButtonsIn() {
        // The panel is made visible before the child animations start so that they are drawn.
        buttonsLayout.setVisibility(View.VISIBLE);
        log("set Visibility: true");

        ViewGroup ly1 = (ViewGroup) buttonsLayout.getChildAt(0);
        ViewGroup ly2 = (ViewGroup) buttonsLayout.getChildAt(1);

        ScaleAnimation s;
        for (int i = 0, n = ly1.getChildCount(); i < n; i++) {
            // Uses the same stagger as hiding, growing from zero. No fill-after is needed because
            // scale 1 is the resting state. This replaces the shrink that had been held by
            // fill-after.
            s = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            s.setDuration(i * 20 + 140);
            s.setStartOffset(i * 30 + 180);

            // Make animation happen at the same time
            ly1.getChildAt(i).startAnimation(s);
            ly2.getChildAt(i).startAnimation(s);
        }
        // Fade in the layout
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        // The fade-in takes 300 ms, which is shorter than the first child's grow ending at 320 ms.
        // The buttons therefore keep growing after the panel is fully opaque.
        aa.setDuration(300);
        buttonsLayout.startAnimation(aa);
    }

    /**
     * Trigger playing state
     *
     * @return whether the quran is playing or not.
     */
    public boolean togglePlay() {
        // QuranPlayer.togglePlay decides the new state, and true means the item is now playing. A
        // non-QuranItem returns false without touching the player.
        log("onPlayClick");
        if (item instanceof QuranItem) {
            QuranItem quranItem = (QuranItem) item;
            boolean isPlaying = QuranPlayer.getInstance().togglePlay(quranItem, completionListener, bufferingListener);
            if (isPlaying) {
                log("isPlaying");
                if (callback != null) callback.onPlayRequested();
            } else {
                log("pause");
                // Pausing announces itself with a QuranPauseEvent on the default EventBus.
                EventBus.getDefault().post(new QuranPauseEvent());
            }
            // Runs after both branches so overriding holders can react to either state. The base
            // version only refreshes the icon.
            onPlayStateChanged(isPlaying, quranItem.getAudioUrl());
            return isPlaying;
        }
        return false;
    }

    protected void onPlayStateChanged(boolean isPlaying, String url) {
        updatePlayButton();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            log("onClick: " + v.getId());
            int id = v.getId();
            // After each DAO call, the status icon is set from the item's flag as it stands after
            // that call.
            if (id == R.id.base_quran_item_fav) {
                FavouriteDao dao = new FavouriteDao();
                dao.toggleFavourite(item);
                favStatus.setVisibility(item.favourite ? View.VISIBLE : View.GONE);
            } else if (id == R.id.base_quran_item_tick) {
                FavouriteDao dao = new FavouriteDao();
                dao.toggleTick(item);
                tickStatus.setVisibility(item.tick ? View.VISIBLE : View.GONE);
            } else if (id == R.id.base_quran_item_note) {

                // The dialog edits text in its own EditText. item.note changes only when Done or
                // Delete is pressed.
                final EditText input = new EditText(context, null);
                input.setText(item.note);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(input);
                builder.setTitle(R.string.add_note_title);
                builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving empty text clears the note and hides its icon.
                        item.note = input.getText().toString();
                        FavouriteDao dao = new FavouriteDao();
                        dao.saveNote(item);
                        dialog.dismiss();
                        noteStatus.setVisibility(item.note.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });

                final int leftButtonResourceId;
                DialogInterface.OnClickListener l = null;
                // The negative button depends on the note. Without a note it is Cancel with no
                // listener, so the dialog just closes. With a note it is Delete, which clears and
                // saves the note.
                if (item.note.isEmpty()) {
                    leftButtonResourceId = R.string.cancel;
                } else {
                    leftButtonResourceId = R.string.delete;
                    l = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            item.note = "";
                            FavouriteDao dao = new FavouriteDao();
                            dao.saveNote(item);
                            dialog.dismiss();
                            noteStatus.setVisibility(View.GONE);
                        }
                    };
                }
                builder.setNegativeButton(leftButtonResourceId, l);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (id == R.id.base_quran_item_play) {
                togglePlay();
            } else if (id == R.id.base_quran_item_share && item instanceof IDoaItem) {
                String shareText = ((IDoaItem) item).getShareText();
                if (shareText != null) {
                    // The prefix starts with a newline. For a QuranItem, a store link built from
                    // this app's package name is appended.
                    String space = "\n";
                    if (item instanceof QuranItem) {
                        space += "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    }
                    if (shareParent == null) {
                        ShareUtils.shareText(context, space + " " + shareText);
                    } else {
                        String fr = "";
                        // With a share parent, a QuranItem passes verse_chapter (verse 5 of
                        // chapter 2 gives "5_2") and clears shareText, so the popup text is only
                        // the prefix and a space.
                        if (item instanceof QuranItem) {
                            QuranItem qItem = (QuranItem) item;
                            fr = qItem.verse + "_" + qItem.chapter;
                            shareText = "";
                        }
                        SharePopup popup = new SharePopup(context, space + " " + shareText, "quran_detail", fr);
                        popup.show((ViewGroup) shareParent, shareParent);
                    }
                }
            }
            // Runs after every click, including the one that opens the note dialog, so the panel
            // starts closing straight away.
            hideButtons();
        }
    };

    private void log(String message) {
        LogHelper.Companion.getInstance().debug("BaseQuranItemHolder", message, null);
    }

    public void setShareParent(View itemView) {
        // Setting a view switches sharing to a SharePopup anchored on it. The view must be a
        // ViewGroup, because it is cast to one when the popup is shown.
        this.shareParent = itemView;
    }
}
