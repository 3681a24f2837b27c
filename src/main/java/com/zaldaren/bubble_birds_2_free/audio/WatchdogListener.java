package com.zaldaren.bubble_birds_2_free.audio;

import com.zaldaren.bubble_birds_2_free.utils.Utils;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Logs player events for one sound path. The counters are static, so they track how many players
 * are playing across all listeners, with playedCountMax as the highest count seen.
 */
public class WatchdogListener implements PlayerListener {

	private String soundPath;
	private static int playedCount = 0;
	private static int playedCountMax = 0;

	public WatchdogListener(String soundPath) {
		this.soundPath = soundPath;
	}

	public void playerUpdate(Player player, String event, Object data) {
		if (event.equals(PlayerListener.BUFFERING_STARTED)) {
			msg("BUFFERING_STARTED");
		} else if (event.equals(PlayerListener.BUFFERING_STOPPED)) {
			msg("BUFFERING_STOPPED");
		} else if (event.equals(PlayerListener.STARTED)) {
			playedCount++;
			if(playedCountMax < playedCount) {
				playedCountMax = playedCount;
			}
			msg("STARTED " + playedCount + "  " + playedCountMax);
		} else if (event.equals(PlayerListener.STOPPED)) {
			// Both STOPPED and END_OF_MEDIA end a play, so each decrements.
			playedCount--;
			msg("STOPPED " + playedCount);
		} else if (event.equals(PlayerListener.ERROR)) {
			msg("ERROR " + data);
		} else if (event.equals(PlayerListener.END_OF_MEDIA)) {
			playedCount--;
			msg("END_OF_MEDIA " + playedCount);
		} else {
			msg(event + " : " + data);
		}
	}

	private void msg(String msg) {
		Utils.log("SOUND WD [" + soundPath + "]: " + msg);
	}

}
