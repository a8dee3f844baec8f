/*
 * Defines a player facade: callers attach a PlayerView, set one VideoModel2 or an id with a list,
 * start, pause, change volume and release. getEngine exposes seeking, position, duration, stopping
 * and frame rendering.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import java.util.List;
import java.util.concurrent.Callable;

import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame;

/**
 * Facade interface for a video player and access to its engine.
 */
public interface SimPlayer {

	interface Engine2 {
		void stop();

		/**
		 * A Callable is returned rather than a frame, so the caller chooses the thread that runs
		 * the render.
		 */
		Callable<ThumbnailFrame> createRenderTask(float targetValue);

		void seekTo(int time);

		long getDuration();

		long getCurrentPosition();
	}

	interface Action {
		void execute();
	}

	void start();

	void setVolume(float value);

	void addEventListener(PlayerEventListener listener);

	void setDataSource(VideoModel2 model);

	void setPlayerView(PlayerView view);

	void setVideoList(String id, List<VideoModel2> list);

	void pause();

	boolean removeEventListener(PlayerEventListener listener);

	void release();

	Engine2 getEngine();
}
