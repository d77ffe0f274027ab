/*
 * Packs seven result fields, all passed as strings, into one JSONObject under fixed keys.
 */
package history;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One finished game as the record that GameRecordActivity lists.
 */
public class ExamRecordFormatter {
    public static JSONObject buildRecord(String score, String gameType, String rank, String rankPercent,
            String totalCount, String playedTime, String hallOfFame) throws JSONException {
        // With org.json, putting a null value removes the key, so a null field is absent from the
        // record rather than stored as null.
        return new JSONObject().put("score", score).put("gameType", gameType).put("rank", rank)
                .put("rankPercent", rankPercent).put("totalCount", totalCount).put("playedTime", playedTime)
                .put("hallOfFame", hallOfFame);
    }
}
