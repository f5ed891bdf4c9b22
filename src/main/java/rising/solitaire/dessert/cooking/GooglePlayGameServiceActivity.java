/*
 * Adds two Play Games leaderboard calls to the billing activity: one opens the screen listing
 * every leaderboard, the other submits a level as a score.
 */
package rising.solitaire.dessert.cooking;

import android.content.Intent;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.OnSuccessListener;

import org.cocos2dx.cpp.BillingActivity;

/** Play Games leaderboards: shows them all and submits the level reached. */
public class GooglePlayGameServiceActivity extends BillingActivity {
    private static final int RC_LEADERBOARD_UI = 9004;

    public void onShowLeaderboardsRequested() {
        PlayGames.getLeaderboardsClient(this).getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // The screen opens only from the success listener, so if fetching the
                        // intent fails nothing is shown; 9004 tags the result this launch returns.
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }

    public void submitScoreToLeaderboards(int level) {
        PlayGames.getLeaderboardsClient(this).submitScore(AD.leaderboardId, level);
    }
}
