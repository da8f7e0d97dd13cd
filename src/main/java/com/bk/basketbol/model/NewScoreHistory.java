/*
 * Gson model of one team's record row: name, logo, match, win and loss counts, points scored and
 * conceded, and league points. Each getter returns 0 or an empty string for a missing value, so
 * callers can do arithmetic without null checks.
 */
package com.bk.basketbol.model;

import com.google.gson.annotations.SerializedName;

public class NewScoreHistory extends BaseModel {

    @SerializedName("Name")
    private String name;
    @SerializedName("Logo")
    private String logo;
    @SerializedName("MatchCount")
    private Integer matchCount;
    @SerializedName("WinCount")
    private Integer winCount;
    @SerializedName("LoseCount")
    private Integer loseCount;
    @SerializedName("TotalScore")
    private Integer totalScore;
    @SerializedName("TotalScoreAgainst")
    private Integer totalScoreAgainst;
    @SerializedName("Point")
    private Integer point;

    public String getName() {
        return getNonNullValue(name);
    }

    public String getLogo() {
        return getNonNullValue(logo);
    }

    public Integer getMatchCount() {
        return getNonNullValue(matchCount);
    }

    public Integer getWinCount() {
        return getNonNullValue(winCount);
    }

    public Integer getLoseCount() {
        return getNonNullValue(loseCount);
    }

    public Integer getTotalScore() {
        return getNonNullValue(totalScore);
    }

    public Integer getTotalScoreAgainst() {
        return getNonNullValue(totalScoreAgainst);
    }

    /**
     * A difference, not a ratio: 82 scored and 90 conceded give -8. Missing values count as 0
     * because both operands come from the null-safe getters.
     */
    public Integer getAverage() {
        return getTotalScore() - getTotalScoreAgainst();
    }

    public Integer getPoint() {
        return getNonNullValue(point);
    }

}
