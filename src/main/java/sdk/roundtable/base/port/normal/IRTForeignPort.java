/*
 * Declares operations for overseas channels: login and account switching, binding and unbinding,
 * leaderboards, achievements, awards and invites, opening URLs, support help, analytics and
 * checking failed orders; every method returns void.
 */
package sdk.roundtable.base.port.normal;

public interface IRTForeignPort {
    void tryLogin();

    void bind();

    void tryChange();

    void openUrl(String url);

    void showLeaderboard(String leaderboardId);

    void showAccountBind();

    void unlockAchievement(String achievementId);

    void openAchievements();

    void incrementAchievement(String achievementId, int numSteps);

    void takeAward(String awardId);

    /**
     * The score is a long here, while updateScore passes its score as a string.
     */
    void sendLeaderboardScore(String leaderboardId, long score);

    void getAwardInfo();

    void getInviteinfo();

    void getAward(String awardId);

    void csHelp();

    void unbind();

    void unbindall();

    void replaceBinding();

    void isTestDebug(boolean isTest);

    void analyticsAction(String category, String action, String label);

    void checkfailedOrder();

    void activeInvite(String code, String extra);

    void setInviteHost(String host);

    void updateFblogin();

    void updateScore(String scoretype, String score);
}
