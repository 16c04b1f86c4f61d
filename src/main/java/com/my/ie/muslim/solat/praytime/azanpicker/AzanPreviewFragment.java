/*
 * Base fragment that previews azan audio through one MediaPlayer and the URL it is playing.
 * togglePlay either stops the current URL when it is toggled again, or releases any old player and
 * calls prepare for the new one. prepare picks a data source by URL form, prepares asynchronously
 * and starts playback in the prepared callback. An empty currentUrl and a null player both mean
 * nothing is playing. onDestroy stops and releases whatever player remains.
 */
package com.my.ie.muslim.solat.praytime.azanpicker;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.danikula.videocache.HttpProxyCacheServer;
import com.my.ie.common.base.BaseMenuFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AzanPreviewFragment extends BaseMenuFragment {

	/**
	 * Null when nothing is prepared or after togglePlay stops playback.
	 */
	private MediaPlayer mediaPlayer;

	/**
	 * Set before preparing and reset to "" on stop or failed preparation.
	 */
	private String currentUrl = "";

	private final void prepare(String url) {
		// A new player is made on each call, so the caller must release the previous one first, as
		// togglePlay does.
		this.mediaPlayer = new MediaPlayer();
		if (this.mediaPlayer == null) {
			Intrinsics.throwNpe();
			throw null;
		} else {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			if (this.mediaPlayer == null) {
				Intrinsics.throwNpe();
				throw null;
			} else {
				mediaPlayer.reset();

				try {
					// Case-sensitive prefix check, so https URLs match too; the caching proxy
					// hands back a local URL to stream through.
					if (StringsKt.startsWith(url, "http", false)) {
						HttpProxyCacheServer proxy = (new HttpProxyCacheServer(this.getContext()));
						String proxyUrl = proxy.getProxyUrl(url);
						if (mediaPlayer != null) {
							mediaPlayer.setDataSource(proxyUrl);
						} else {
							Intrinsics.throwNpe();
							throw null;
						}
					} else {
						AssetFileDescriptor afd;
						if (StringsKt.startsWith(url, "assets://", false)) {
							Context context = this.getContext();
							if (context != null) {
								Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
								afd = context.getAssets().openFd(
										StringsKt.replace(url, "assets://", "", false));
							} else {
								Intrinsics.throwNpe();
								throw null;
							}

							if (mediaPlayer != null) {
								mediaPlayer.setDataSource(afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
								afd.close();
							} else {
								Intrinsics.throwNpe();
								throw null;
							}
						} else {
							if (mediaPlayer != null) {
								Context context = this.getContext();
								if (context != null) {
									// Any other string is parsed as a URI, for example a content
									// or file URI.
									mediaPlayer.setDataSource(context, Uri.parse(url));
								} else {
									Intrinsics.throwNpe();
									throw null;
								}
							} else {
								Intrinsics.throwNpe();
								throw null;
							}
						}
					}
				} catch (Exception e) {
					// A data-source failure is only logged; preparation is still attempted, and
					// fails on the player that has no source.
					e.printStackTrace();
				}
				// prepareAsync returns at once; the listener then starts playback when preparation
				// finishes.
				try {
					if (mediaPlayer != null) {
						mediaPlayer.prepareAsync();
						if (mediaPlayer != null) {
							mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public final void onPrepared(MediaPlayer it) {
									// Reads the field again rather than using the callback's
									// player argument.
									MediaPlayer m = getMediaPlayer();
									if (m != null) {
										m.start();
									} else {
										Intrinsics.throwNpe();
										throw null;
									}
								}
							});
						} else {
							Intrinsics.throwNpe();
							throw null;
						}
					} else {
						Intrinsics.throwNpe();
						throw null;
					}
				} catch (Exception e) {
					// A failed preparation releases the player, so togglePlay reports that
					// nothing plays.
					mediaPlayer.release();
					// Clearing both fields makes togglePlay return false and lets the same URL be
					// tried again.
					mediaPlayer = null;
					currentUrl = "";
				}

			}
		}

	}

	public final String getCurrentUrl() {
		return this.currentUrl;
	}

	public final MediaPlayer getMediaPlayer() {
		return this.mediaPlayer;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearCache();
	}

	/**
	 * When url matches currentUrl, playback stops, the player is released and cleared, and false
	 * is returned. Otherwise any previous player is stopped and released before the new url is
	 * prepared, and true is returned unless the preparation failed.
	 */
	public final boolean togglePlay(String url) {
		Intrinsics.checkParameterIsNotNull(url, "url");
		boolean play;
		if (Intrinsics.areEqual(this.currentUrl, url)) {
			play = false;
			if (this.mediaPlayer != null) {
				this.mediaPlayer.stop();
			}

			if (this.mediaPlayer != null) {
				this.mediaPlayer.release();
			}

			this.mediaPlayer = null;
			this.currentUrl = "";
		} else {
			play = true;
			// Assigned before prepare so a failed preparation can reset it to "".
			this.currentUrl = url;
			// The old player must be stopped and released before prepare overwrites the field.
			if (this.mediaPlayer != null) {
				if (this.mediaPlayer == null) {
					Intrinsics.throwNpe();
					throw null;
				}

				this.mediaPlayer.stop();
				if (this.mediaPlayer == null) {
					Intrinsics.throwNpe();
					throw null;
				}

				this.mediaPlayer.release();
			}

			this.prepare(url);
			// Reports false when prepare released the player after a failure.
			play = this.mediaPlayer != null;
		}

		return play;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.destroyed = true;
		// Stops and releases any remaining player.
		if (this.mediaPlayer != null)
			this.mediaPlayer.stop();
		if (this.mediaPlayer != null) {
			this.mediaPlayer.release();
		}

	}
}
