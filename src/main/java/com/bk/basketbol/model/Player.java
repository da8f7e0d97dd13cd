/*
 * Gson model of one player, whose identity, physical details and per-match figures arrive as JSON
 * strings and leave through getters that return an empty string, or 0 for the id, when a value is
 * missing. The statistics list is transient and never read from JSON; it is attached later through
 * setStatistics as PlayerStatistics pairs, and getStatistics creates an empty list on first use so
 * a reader never gets null. toString gives the display name: first name and surname with one space
 * between them.
 */
package com.bk.basketbol.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Player extends BaseModel {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("PlayerName")
    private String playerName;
    @SerializedName("Surname")
    private String surname;
    @SerializedName("Age")
    private String age;
    @SerializedName("Height")
    private String height;
    @SerializedName("Photo")
    private String photo;
    @SerializedName("Nation")
    private String nation;
    @SerializedName("DateOfBirth")
    private String dateOfBirth;
    @SerializedName("Position")
    private String position;

    /**
     * The season figures stay as strings exactly as received; nothing here converts or checks them
     * as numbers.
     */
    @SerializedName("AvgOfRebound")
    private String avgOfRebound;
    @SerializedName("CountOfMatchPlayed")
    private String countOfMatchPlayed;
    @SerializedName("DurationOfTimePlayed")
    private String durationOfTimePlayed;
    @SerializedName("ScorePerMatch")
    private String scorePerMatch;
    @SerializedName("FreeThrowSuccessRate")
    private String freeThrowSuccessRate;
    @SerializedName("AvgOfTwoPoint")
    private String avgOfTwoPoint;
    @SerializedName("AvgOfThreePoint")
    private String avgOfThreePoint;
    @SerializedName("Assist")
    private String assist;
    @SerializedName("LoseBall")
    private String loseBall;
    @SerializedName("DefenceRebound")
    private String defenceRebound;
    @SerializedName("StealBall")
    private String stealBall;
    @SerializedName("Block")
    private String block;
    /**
     * These record fields and weight have no getter or setter in this class, so only Gson writes
     * them and nothing here reads them.
     */
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("UpdateDate")
    private String updateDate;
    @SerializedName("CreatorName")
    private String creatorName;
    @SerializedName("Weight")
    private String weight;

    /**
     * Transient, so Gson skips it both ways; it stays null until setStatistics or the first
     * getStatistics call.
     */
    private transient List<PlayerStatistics> statistics;

    public String getPlayerName() {
        return getNonNullValue(playerName);
    }

    public String getSurname() {
        return getNonNullValue(surname);
    }

    public String getAge() {
        return getNonNullValue(age);
    }

    public String getHeight() {
        return getNonNullValue(height);
    }

    public String getPhoto() {
        return getNonNullValue(photo);
    }

    public String getNation() {
        return getNonNullValue(nation);
    }

    public String getDateOfBirth() {
        return getNonNullValue(dateOfBirth);
    }

    public String getPosition() {
        return getNonNullValue(position);
    }

    public String getAvgOfRebound() {
        return getNonNullValue(avgOfRebound);
    }

    public String getCountOfMatchPlayed() {
        return getNonNullValue(countOfMatchPlayed);
    }

    public String getDurationOfTimePlayed() {
        return getNonNullValue(durationOfTimePlayed);
    }

    public String getScorePerMatch() {
        return getNonNullValue(scorePerMatch);
    }

    public String getFreeThrowSuccessRate() {
        return getNonNullValue(freeThrowSuccessRate);
    }

    public String getAvgOfTwoPoint() {
        return getNonNullValue(avgOfTwoPoint);
    }

    public String getAvgOfThreePoint() {
        return getNonNullValue(avgOfThreePoint);
    }

    public String getAssist() {
        return getNonNullValue(assist);
    }

    public String getLoseBall() {
        return getNonNullValue(loseBall);
    }

    public String getDefenceRebound() {
        return getNonNullValue(defenceRebound);
    }

    public String getStealBall() {
        return getNonNullValue(stealBall);
    }

    public String getBlock() {
        return getNonNullValue(block);
    }

    /**
     * A missing id reads as 0.
     */
    public Integer getId() {
        return getNonNullValue(id);
    }

    @Override
    public String toString() {
        // Built from the null-safe getters, so a player with no surname prints as the first name
        // plus a trailing space.
        return String.format(Locale.getDefault(), "%s %s", getPlayerName(), getSurname());
    }

    public List<PlayerStatistics> getStatistics() {
        // The new list is stored on the player, so items added to the returned list stay with this
        // player on later calls.
        if (statistics == null) {
            statistics = new ArrayList<>(0);
        }

        return statistics;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through getStatistics; passing
     * null makes the next getStatistics call create a fresh empty list.
     */
    public void setStatistics(List<PlayerStatistics> statistics) {
        this.statistics = statistics;
    }

}
