/*
 * Handles the server reply to an exam submission. On result code 0 it decrypts the top-user list,
 * the player's rank data and the recent players. The key is a stored preference value joined with
 * keySuffix. It then builds the ranking text for the review screen, appends a record to the stored
 * exam history and offers bonus points for ranks 1 to 10. Any other code shows the server message,
 * or a generic network error when that message is empty. requestJson is the submitted request; its
 * examResult and gameType feed the record and the text.
 */
package app.messaging;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.billing.AppUtil;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.GameActivity;
import app.security.Crypto;
import history.ExamRecordFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamResultCallback implements ResultCallback {
    public final GameActivity activity;
    public final String keySuffix;
    public final JSONObject requestJson;

    public ExamResultCallback(GameActivity activity, String keySuffix, JSONObject requestJson) {
        this.activity = activity;
        this.keySuffix = keySuffix;
        this.requestJson = requestJson;
    }

    @Override
    public void onResult(Object responseBody) {
        try {
            // responseBody is parsed from its toString() text. resultCode and resultMessage must
            // both be present, or get throws JSONException.
            JSONObject responseJson = new JSONObject(responseBody.toString());
            String resultCode = "" + responseJson.get("resultCode");
            String resultMessage = "" + responseJson.get("resultMessage");
            // This stored part is read once and joined with keySuffix for all three decryptions.
            String secHeader = PreferenceApplication.readString("SERVER_TEMP_SEND_EXAM_REQ_SEC");
            if (resultCode.equals("0")) {
                String encTopList = "" + responseJson.get("topUserList");
                String encRank = "" + responseJson.get("examRank");
                String encLast = "" + responseJson.get("lastUser");
                // Each decrypted field must itself be JSON array text.
                JSONArray topUsers = new JSONArray(Crypto.decrypt(secHeader + keySuffix, encTopList));
                JSONArray rankArr = new JSONArray(Crypto.decrypt(secHeader + keySuffix, encRank));
                JSONArray lastArr = new JSONArray(Crypto.decrypt(secHeader + keySuffix, encLast));
                String dateRange = AppUtil.formatDateWithOffset(0, -7) +
                        " ~ " + AppUtil.formatCurrentDate(0);

                // Only the first element of the rank array is used. It must hold yourRank,
                // totalCount and avgScore.
                JSONObject firstItem = (JSONObject) rankArr.get(0);

                int myRank = firstItem.getInt("yourRank");
                int totalCount = firstItem.getInt("totalCount");
                // This equals rank times 100 over the total, in float. Rank 3 of 40 gives 3000/40
                // = 75, then 7.5, shown as Top 7.5%.
                float percentile = myRank * 1000.0F / totalCount / 10.0F;
                String avgScore = firstItem.getString("avgScore");

                String lastSection = "\n\n" + LocaleStrings.localize("Records of Last players");

                int k;
                JSONObject entry;
                String playName;
                String playScore;
                // Each recent player adds a line of playedTime, a dash, then name and score, after
                // the heading.
                for (k = 0; k < lastArr.length(); ++k) {
                    entry = (JSONObject) lastArr.get(k);
                    playName = entry.getString("lastName");
                    playScore = entry.getString("lastScore");
                    lastSection = lastSection + "\n" + entry.getString("playedTime") + " - " + playName + " " + playScore;
                }

                // The Hall of Fame text starts with the date range and then numbers the top users
                // from 1, as in 1. name : score.
                String topSection = dateRange;

                for (k = 0; k < topUsers.length(); ++k) {
                    entry = (JSONObject) topUsers.get(k);
                    playName = entry.getString("topName");
                    playScore = entry.getString("topScore");
                    topSection = topSection + "\n" + (k + 1) + ". " + playName + " : " + playScore;
                }

                JSONObject baseRequest = requestJson;
                JSONArray records = null;
                String storedPrefix = "GAME_EXAM_RECORD_JSONARRAY_STRING";
                // The history is stored as a JSON array string. An empty value starts a new array,
                // so the first result makes a one-element array.
                String savedRecords = PreferenceApplication.readString(storedPrefix);
                if (!savedRecords.isEmpty() && savedRecords.length() != 0) {
                    records = new JSONArray(savedRecords);
                } else {
                    records = new JSONArray();
                }

                // The new record holds the score, game type, rank, percentile, total count,
                // current date and Hall of Fame text, and is appended at the end of the history.
                records.put(ExamRecordFormatter.buildRecord(baseRequest.getString("examResult"),
                        baseRequest.getString("gameType"), "" + myRank,
                        "" + percentile, "" + totalCount,
                        AppUtil.formatCurrentDate(1), topSection));
                PreferenceApplication.writeString("GAME_EXAM_RECORD_JSONARRAY_STRING", records.toString());

                String type = baseRequest.getString("gameType");
                if (type.equals("0")) {
                    LocaleStrings.localize("LETTER");
                } else if (type.equals("2")) {
                    LocaleStrings.localize("DICTATION");
                } else if (type.equals("3")) {
                    LocaleStrings.localize("SPEAKING");
                } else if (type.equals("4")) {
                    LocaleStrings.localize("HANDWRITING");
                } else {
                    LocaleStrings.localize("WORD");
                }
                LocaleStrings.localize("Quiz").toUpperCase();
                // The review text shows the score, the percentile and the rank out of the total.
                // It then gives the other players' average, the date range with recent players,
                // and the Hall of Fame.
                String detailText = LocaleStrings.localize("MY Score") +
                        " : " + baseRequest.getString("examResult") + "\n\n" +
                        LocaleStrings.localize("Top") + " " + percentile + "%\n" +
                        LocaleStrings.localize("MY Ranking") + " : " + myRank + " / " + totalCount + "\n" +
                        LocaleStrings.localize("Other players' Average Score") + " : " + avgScore + "\n" +
                        dateRange + " " + lastSection + "\n\n" + LocaleStrings.localize("Hall of Fame") +
                        topSection;
                detailText = detailText + "\n\n\n\n\n";
                activity.reviewDetailText.setText(detailText);

                // Bonus tiers: rank 1 uses getQuiz01Points, ranks 2 and 3 use getQuiz02Points, and
                // ranks 4 to 10 use getQuiz03Points. Rank 11 and beyond get no dialog.
                if (myRank == 1) {
                    AlertDialog dialog = new AlertDialog.Builder(StudyActivity.currentActivity).create();
                    dialog.setTitle(LocaleStrings.localize("Ranking") + " " + myRank);
                    dialog.setCancelable(true);
                    dialog.setMessage(LocaleStrings.localize("Quiz Bonus points") + " " + ScreenHelper.getQuiz01Points());
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, LocaleStrings.localize("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Points are added only when OK is pressed. Dismissing the
                                    // cancelable dialog any other way adds none.
                                    StudyActivity.updatePowerPoints(ScreenHelper.getQuiz01Points());
                                }
                            });
                    dialog.show();
                } else if (myRank < 4) {
                    AlertDialog dialog = new AlertDialog.Builder(StudyActivity.currentActivity).create();
                    dialog.setTitle(LocaleStrings.localize("Ranking") + " " + myRank);
                    dialog.setCancelable(true);
                    dialog.setMessage(LocaleStrings.localize("Quiz Bonus points") + " " + ScreenHelper.getQuiz02Points());
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, LocaleStrings.localize("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    StudyActivity.updatePowerPoints(ScreenHelper.getQuiz02Points());
                                }
                            });
                    dialog.show();
                } else if (myRank < 11) {
                    AlertDialog dialog = new AlertDialog.Builder(StudyActivity.currentActivity).create();
                    dialog.setTitle(LocaleStrings.localize("Ranking") + " " + myRank);
                    dialog.setCancelable(true);
                    dialog.setMessage(LocaleStrings.localize("Quiz Bonus points") + " " + ScreenHelper.getQuiz03Points());
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, LocaleStrings.localize("OK"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    StudyActivity.updatePowerPoints(ScreenHelper.getQuiz03Points());
                                }
                            });
                    dialog.show();
                }
            } else {
                // A non-empty server message is shown as is; otherwise the generic network error
                // text is shown.
                if (resultMessage.length() > 0) {
                    AppUtil.showToast(resultMessage, 1);
                } else {
                    AppUtil.showToast(LocaleStrings.getNetworkErrorMessage(), 1);
                }
            }
        } catch (JSONException e) {
        }
    }
}
