/*
 * Challenge statistics, each paired with the string key under which its value is named.
 */
package app.ui.model;

/**
 * Описание наименований полей
 */
public enum ChallengeStat {

    TIME_TO_MARATHON("startsAt"),
    USERS_COUNT("users"),
    USERS_SBER_TOGETHER("donors"),
    CHALLENGE_PARTICIPANTS("challengeParticipants");

    public final String key;

    ChallengeStat(String key) {
        this.key = key;
    }

}
