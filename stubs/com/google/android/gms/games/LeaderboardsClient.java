/*
 * Stand-in for Google Play Games Services v2 leaderboards (not served). It keeps each board's best
 * submitted score for the process, and the leaderboards screen's Intent carries those scores.
 * Calls are logged under "PlayGames".
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class LeaderboardsClient {
    private static final HashMap<String, Long> bestScores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        bestScores.merge(leaderboardId, score, Math::max);
        Log.i("PlayGames", "submitScore " + leaderboardId + " " + score);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        Intent intent = new Intent("com.google.android.gms.games.LEADERBOARDS");
        intent.putExtra("scores", new HashMap<>(bestScores));
        return new Task<>(intent);
    }
}
