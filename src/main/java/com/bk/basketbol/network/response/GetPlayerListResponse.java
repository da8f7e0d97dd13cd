/*
 * Prepares the athlete list for display. For each player it builds a fixed sequence of label and
 * value statistic rows and records the player's display name. It then stores both the players and
 * the names array in the application singleton before notifying the callback. A failed request or
 * a null body stores a null player list and an empty names array instead.
 */
package com.bk.basketbol.network.response;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.Player;
import com.bk.basketbol.model.PlayerStatistics;

import java.util.ArrayList;
import java.util.List;

public class GetPlayerListResponse extends BaseResponse<List<Player>> {

    public interface Callback {
        void onRequestCompleted();
    }

    private final Callback callback;

    public GetPlayerListResponse(Callback callback) {
        this.callback = callback;
    }

    @Override
    void parseResponse(Throwable throwable, List<Player> players) {
        if (throwable == null && players != null) {
            // The array is sized to the list, so index runs from 0 to size-1 in list order; for
            // example, three players fill slots 0, 1 and 2.
            String[] arrayPlayer = new String[players.size()];
            int index = 0;
            for (Player player : players) {
                // Each player gets a fresh list of fifteen rows, and the order of the adds is the
                // order stored on the player.
                List<PlayerStatistics> playerStatistics = new ArrayList<>();
                // The name row uses toString, the same text that goes into the names array, so the
                // two always match.
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_name, player.toString()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_age, player.getAge()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_height, player.getHeight()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_count_of_match_played, player.getCountOfMatchPlayed()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_duration_of_time_played, player.getDurationOfTimePlayed()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_score_per_match, player.getScorePerMatch()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_free_throw_success_rate, player.getFreeThrowSuccessRate()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_avg_of_two_point, player.getAvgOfTwoPoint()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_avg_of_three_point, player.getAvgOfThreePoint()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_avg_of_rebound, player.getAvgOfRebound()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_assist, player.getAssist()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_lose_ball, player.getLoseBall()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_defence_rebound, player.getDefenceRebound()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_steal_ball, player.getStealBall()));
                playerStatistics.add(new PlayerStatistics(R.string.player_statistics_block, player.getBlock()));
                player.setStatistics(playerStatistics);
                arrayPlayer[index] = player.toString();
                index++;
            }
            // The list and the array share one order, so position i in the names array belongs to
            // players.get(i).
            RedDragonsApplication.getInstance().setPlayerList(players);
            RedDragonsApplication.getInstance().setPlayerSpinnerArray(arrayPlayer);
        } else {
            RedDragonsApplication.getInstance().setPlayerList(null);
            // An empty array is stored rather than null, so readers get a length of zero.
            RedDragonsApplication.getInstance().setPlayerSpinnerArray(new String[0]);
        }
        if (callback != null) {
            callback.onRequestCompleted();
        }
    }
}
