package com.my.ie.muslim.solat.praytime.azanpicker;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import c.c.a.f_2;
import com.my.ie.common.base.BaseMenuFragment;

import f.d0.d_2;
import f.z.d.i_2;

/**
 * Plays one preview at a time; currentUrl holds the url being previewed.
 */
public abstract class AzanPreviewFragment extends BaseMenuFragment {

	private MediaPlayer mediaPlayer;

	private String currentUrl = "";

	private final void prepare(String url) {
		this.mediaPlayer = new MediaPlayer();
		if (this.mediaPlayer == null) {
			i_2.a();
			throw null;
		} else {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			if (this.mediaPlayer == null) {
				i_2.a();
				throw null;
			} else {
				mediaPlayer.reset();

				try {
					if (d_2.b(url, "http", false, 2, (Object) null)) {
						f_2 proxy = (new f_2(this.s()));
						String proxyUrl = proxy.a(url);
						if (mediaPlayer != null) {
							mediaPlayer.setDataSource(proxyUrl);
						} else {
							i_2.a();
							throw null;
						}
					} else {
						AssetFileDescriptor afd;
						if (d_2.b(url, "assets://", false, 2, (Object) null)) {
							Context context = this.s();
							if (context != null) {
								i_2.a(context, "context!!");
								afd = context.getAssets().openFd(
										d_2.a(url, "assets://", "", false, 4, (Object) null));
							} else {
								i_2.a();
								throw null;
							}

							mediaPlayer = new MediaPlayer();
							if (mediaPlayer != null) {
								mediaPlayer.setDataSource(afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
							} else {
								i_2.a();
								throw null;
							}
						} else {
							if (mediaPlayer != null) {
								Context context = this.s();
								if (context != null) {
									mediaPlayer.setDataSource(context, Uri.parse(url));
								} else {
									i_2.a();
									throw null;
								}
							} else {
								i_2.a();
								throw null;
							}
						}
					}
				} catch (Exception e) {
					// A data-source failure is only logged; preparation is still attempted, and
					// its failure is swallowed too.
					e.printStackTrace();
				}
				try {
					if (mediaPlayer != null) {
						mediaPlayer.prepareAsync();
						if (mediaPlayer != null) {
							mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public final void onPrepared(MediaPlayer it) {
									// Starts whichever player the field holds when preparation
									// ends, which may not be the one passed in.
									MediaPlayer m = getMediaPlayer();
									if (m != null) {
										m.start();
									} else {
										i_2.a();
										throw null;
									}
								}
							});
						} else {
							i_2.a();
							throw null;
						}
					} else {
						i_2.a();
						throw null;
					}
				} catch (Exception e) {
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
	 * prepared, and true is returned.
	 */
	public final boolean togglePlay(String url) {
		i_2.b(url, "url");
		boolean play;
		if (i_2.a((Object) this.currentUrl, (Object) url)) {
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
			this.currentUrl = url;
			if (this.mediaPlayer != null) {
				if (this.mediaPlayer == null) {
					i_2.a();
					throw null;
				}

				this.mediaPlayer.stop();
				if (this.mediaPlayer == null) {
					i_2.a();
					throw null;
				}

				this.mediaPlayer.release();
			}

			this.prepare(url);
		}

		return play;
	}

	@Override
	public void u0() {
		super.u0();
		this.destroyed = true;
		if (this.mediaPlayer != null)
			this.mediaPlayer.stop();
		if (this.mediaPlayer != null) {
			this.mediaPlayer.release();
		}

	}
}
