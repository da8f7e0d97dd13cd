/*
 * Holds one match as Gson reads it from JSON keys such as MatchDate and HomeTeam, and every string
 * getter returns an empty string in place of null. The day field is transient, so Gson neither
 * reads nor writes it; it stays null until setDay is called, and the team statistics adapter
 * dereferences it when drawing a row.
 */
package com.bk.basketbol.model;

import com.google.gson.annotations.SerializedName;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public class Fixture extends BaseModel {
    @SerializedName("MatchDate")
    private String matchDate;
    @SerializedName("HomeTeam")
    private String homeTeam;
    @SerializedName("HomeTeamLogo")
    private String homeTeamLogo;
    @SerializedName("AwayTeam")
    private String awayTeam;
    @SerializedName("AwayTeamLogo")
    private String awayTeamLogo;
    @SerializedName("MatchScore")
    private String matchScore;
    @SerializedName("Stadium")
    private String stadium;
    @SerializedName("Week")
    private String week;
    private transient CalendarDay day;

    /**
     * The team totals stay as text exactly as the JSON sends them; nothing here parses them as
     * numbers.
     */
    @SerializedName("TotalScore")
    private String totalScore;
    @SerializedName("TotalBlock")
    private String totalBlock;
    @SerializedName("TotalRebound")
    private String totalRebound;
    @SerializedName("TotalStealBall")
    private String totalStealBall;
    @SerializedName("TotalLoseBall")
    private String totalLoseBall;
    @SerializedName("TotalAssist")
    private String totalAssist;

    public String getMatchDate() {
        return getNonNullValue(matchDate);
    }

    public String getHomeTeam() {
        return getNonNullValue(homeTeam);
    }

    public String getHomeTeamLogo() {
        return getNonNullValue(homeTeamLogo);
    }

    public String getAwayTeam() {
        return getNonNullValue(awayTeam);
    }

    public String getAwayTeamLogo() {
        return getNonNullValue(awayTeamLogo);
    }

    public String getStadium() {
        return getNonNullValue(stadium);
    }

    public String getMatchScore() {
        return getNonNullValue(matchScore);
    }

    /**
     * Removes every space, so "78 - 65" becomes "78-65"; a null score gives the empty string.
     */
    public String getMatchScoreWithoutSpace() {
        return matchScore != null ? matchScore.replace(" ", "") : "";
    }

    public String getTotalScore() {
        return getNonNullValue(totalScore);
    }

    public String getTotalBlock() {
        return getNonNullValue(totalBlock);
    }

    public String getTotalRebound() {
        return getNonNullValue(totalRebound);
    }

    public String getTotalStealBall() {
        return getNonNullValue(totalStealBall);
    }

    public String getTotalLoseBall() {
        return getNonNullValue(totalLoseBall);
    }

    public String getTotalAssist() {
        return getNonNullValue(totalAssist);
    }

    /**
     * Returns null until setDay has stored a value.
     */
    public CalendarDay getDay() {
        return day;
    }

    public void setDay(CalendarDay day) {
        this.day = day;
    }
}
