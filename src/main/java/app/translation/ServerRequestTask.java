/*
 * Sends form-encoded POST requests to fixed HTTPS endpoints on an AsyncTask background thread and
 * passes the response body to a callback on the UI thread. Each request kind has its own static
 * connection, opened lazily by its init method; doInBackground picks it by the kind name in its
 * first argument, writes the second argument as the body, and reads the reply only on HTTP 200.
 * Afterwards the connection is always disconnected and its field set to null, so the next request
 * of that kind opens a new connection. buildForm produces the body, and requestServerData uses
 * both to start the string-data and language-info requests.
 */
package app.translation;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.billing.AppState;
import app.billing.AppUtil;
import app.billing.ServerResponseHandler;
import app.messaging.LanguageConfig;
import app.security.Crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

///////////////////////////////////////////////////////////////////////////////////////////
public class ServerRequestTask extends AsyncTask<String, Integer, String> {

	//================================================
	public static HttpsURLConnection
		languageInfoConnection, examResultConnection,
		messageListConnection, messageDeleteConnection,
		onlineCheckConnection, strDataConnection,
		messageConnection;

	/**
	 * Connection for the "languageInfo" kind; any earlier connection is disconnected before a new
	 * one is opened and configured.
	 */
	public static void initLanguageInfoConnection() {
		try {
			if (languageInfoConnection != null) languageInfoConnection.disconnect();

			languageInfoConnection = (HttpsURLConnection) new URL(
				"https://www.studyserver.example/App/getJsGoLanguageAndInfoFromApp"
			).openConnection();

			languageInfoConnection.setRequestProperty(
				"Content-Type","application/x-www-form-urlencoded"
			);
			languageInfoConnection.setRequestMethod("POST");
			// identity asks the server not to compress the response, so the body can be read as
			// plain characters.
			languageInfoConnection.setRequestProperty("Accept-Encoding", "identity");
			languageInfoConnection.setDoOutput(true);
			// A chunk length of 0 selects the default chunk size, so the body is streamed without
			// a Content-Length header.
			languageInfoConnection.setChunkedStreamingMode(0);
		} catch (IOException e) {
			// ignored
		}
	}

	/**
	 * Connection for the "examResult" kind, set up the same way.
	 */
	public static void initExamResultConnection() {
		try {
			if (examResultConnection != null) examResultConnection.disconnect();

			examResultConnection = (HttpsURLConnection) new URL("https://www.studyserver.example/App/getExamResult")
			.openConnection();

			examResultConnection.setRequestProperty(
				"Content-Type","application/x-www-form-urlencoded"
			);
			examResultConnection.setRequestMethod("POST");
			examResultConnection.setRequestProperty("Accept-Encoding", "identity");
			examResultConnection.setDoOutput(true);
			examResultConnection.setChunkedStreamingMode(0);
		} catch (IOException e) {
			// ignored
		}
	}

	/**
	 * Connection for the "messageList" kind, set up the same way.
	 */
	public static void initMessageListConnection() {
		try {
			if (messageListConnection != null) messageListConnection.disconnect();

			messageListConnection = (HttpsURLConnection) new URL(
				"https://www.studyserver.example/App/deviceAppUserMessageList"
			).openConnection();

			messageListConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			messageListConnection.setRequestMethod("POST");
			messageListConnection.setRequestProperty("Accept-Encoding", "identity");
			messageListConnection.setDoOutput(true);
			messageListConnection.setChunkedStreamingMode(0);
		} catch (IOException e) {
			// ignored
		}
	}

	/**
	 * Connection for the "messageDelete" kind, set up the same way.
	 */
	public static void initMessageDeleteConnection() {
		try {
			if (messageDeleteConnection != null) messageDeleteConnection.disconnect();

			messageDeleteConnection = (HttpsURLConnection) new URL(
				"https://www.studyserver.example/App/deleteAppUserMessageFromApp"
			).openConnection();

			messageDeleteConnection.setRequestProperty(
				"Content-Type", "application/x-www-form-urlencoded"
			);
			messageDeleteConnection.setRequestMethod("POST");
			messageDeleteConnection.setRequestProperty("Accept-Encoding", "identity");
			messageDeleteConnection.setDoOutput(true);
			messageDeleteConnection.setChunkedStreamingMode(0);
		} catch (IOException e) {
			// ignored
		}
	}

	/**
	 * Connection for the "onlineCheck" kind; it posts to a store page with the same form settings
	 * as the other kinds.
	 */
	public static void initOnlineCheckConnection() {
		try {
			if (onlineCheckConnection != null) onlineCheckConnection.disconnect();

			onlineCheckConnection = (HttpsURLConnection) new URL(
				"https://play.google.com/store/apps/details?id=com.example.germanstudy&hl=it"
			).openConnection();

			onlineCheckConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			onlineCheckConnection.setRequestMethod("POST");
			onlineCheckConnection.setRequestProperty("Accept-Encoding", "identity");
			onlineCheckConnection.setDoOutput(true);
			onlineCheckConnection.setChunkedStreamingMode(0);
		} catch (IOException e) {
			// ignored
		}
	}

	/**
	 * Connection for the "strData" kind, set up the same way.
	 */
	public static void initStrDataConnection() {
		try {
			if (strDataConnection != null) strDataConnection.disconnect();

			strDataConnection = (HttpsURLConnection) new URL("https://www.studyserver.example/App/getAppJsStrFromApp")
			.openConnection();

			strDataConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			strDataConnection.setRequestMethod("POST");
			strDataConnection.setRequestProperty("Accept-Encoding", "identity");
			strDataConnection.setDoOutput(true);
			strDataConnection.setChunkedStreamingMode(0);
		} catch (IOException e) {
			// ignored
		}
	}

	/**
	 * Connection for the "message" kind, set up the same way.
	 */
	public static void initMessageConnection() {
		try {
			if (messageConnection != null) messageConnection.disconnect();

			messageConnection = (HttpsURLConnection) new URL("https://www.studyserver.example/App/getAppUserMessage")
			.openConnection();

			messageConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			messageConnection.setRequestMethod("POST");
			messageConnection.setRequestProperty("Accept-Encoding", "identity");
			messageConnection.setDoOutput(true);
			messageConnection.setChunkedStreamingMode(0);
		} catch (IOException e) {
			// ignored
		}
	}
	//================================================

	/**
	 * The form body of a request: the field toData holding the URL-encoded envelope, whose params
	 * are sealed with the key reqSec + deviceToken, as the screens build it.
	 */
	public static String buildForm(String reqSec, String deviceToken, int reqCount, String params) {
		JSONObject data = new JSONObject();
		try {
			data.put("appId", "com.example.emilia_german");
			data.put("appUserName", PreferenceApplication.readString("APP_USER_NAME_STRING"));
			data.put("deviceType", "1");
			data.put("deviceToken", deviceToken);
			// reqCount is sent as a string, not as a JSON number.
			data.put("reqCount", "" + reqCount);
			data.put("reqSec", reqSec);
			data.put("regionCode", Locale.getDefault().getCountry());
			data.put("languageCode", AppUtil.currentLanguageCode());
			data.put("appLanguageCode", LanguageConfig.localeCode);
			data.put("carrierName", StudyActivity.getCarrierName());
			// Only params is encrypted, with reqSec + deviceToken as the key; the handlers in
			// requestServerData are given the same reqSec and deviceToken.
			data.put("params", Crypto.encrypt(reqSec + deviceToken, params));
			// URLEncoder output is ASCII, so the body bytes do not depend on the charset of the
			// writer in doInBackground.
			return "toData=" + URLEncoder.encode(data.toString(), "utf-8");
		} catch (JSONException | UnsupportedEncodingException e) {
			// On failure the body is empty, and the request is still sent with it.
			return "";
		}
	}

	/**
	 * Fetches the string data (ServerResponseHandler) and the word-set, common, app-info and
	 * sentence lists (LanguageInfoHandler) into their caches: on the first launch, then once a
	 * day, or again while the word-set cache is still empty.
	 */
	public static void requestServerData() {
		// Offline, nothing happens and the request counter stays unchanged.
		if (!ScreenHelper.isNetworkAvailable()) return;
		// Skips the request only when the stored request date equals AppUtil.formatCurrentDate(0)
		// and the word-set cache is non-empty; an empty cache forces a new request.
		if (PreferenceApplication.readString("SERVER_STRING_REQUEST_DATE_STRING").equals(AppUtil.formatCurrentDate(0))
				&& !PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING").isEmpty()) return;
		String deviceToken = StudyActivity.getDeviceToken();
		String reqSec = AppUtil.formatCurrentDate(2);
		// The counter is raised and saved before sending, so each call uses a new count even if
		// the requests fail.
		int reqCount = PreferenceApplication.readInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT") + 1;
		PreferenceApplication.writeInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT", reqCount);
		AppState.requestInFlight = true;
		JSONObject params = new JSONObject();
		try {
			params.put("strLastTime", PreferenceApplication.readString("SERVER_STRING_LAST_TIME_STRING"));
		} catch (JSONException e) {
			// an empty params object is sent
		}
		// Both requests carry the same reqSec, token, count and params; AsyncTask.execute runs
		// them one after another on the default serial executor, strData first.
		new ServerRequestTask(new ServerResponseHandler(reqSec, deviceToken, reqCount))
			.execute("strData", buildForm(reqSec, deviceToken, reqCount, params.toString()));
		new ServerRequestTask(new LanguageInfoHandler(reqSec + deviceToken))
			.execute("languageInfo", buildForm(reqSec, deviceToken, reqCount, params.toString()));
	}

	public ResultCallback callback;
	public ServerRequestTask(ResultCallback callback_) { callback = callback_; }

	//========================================================
	// parameter 1st str : server query string
	// parameter 2nd Str : server request value
	// return string : server response string
	//========================================================
	@Override public String doInBackground(String... pairStr) {
		// Stays null for an unknown kind, so getOutputStream throws and the catch below returns an
		// empty string.
		HttpsURLConnection connection = null;
		String resStr = "";
		try {
			if (pairStr[0].equals("message")) {
				if (messageConnection == null) initMessageConnection();
				connection = messageConnection;
			} else if (pairStr[0].equals("languageInfo")) {
				if (languageInfoConnection == null) initLanguageInfoConnection();
				connection = languageInfoConnection;
			} else if (pairStr[0].equals("examResult")) {
				if (examResultConnection == null) initExamResultConnection();
				connection = examResultConnection;
			} else if (pairStr[0].equals("messageList")) {
				if (messageListConnection == null) initMessageListConnection();
				connection = messageListConnection;
			} else if (pairStr[0].equals("messageDelete")) {
				if (messageDeleteConnection == null) initMessageDeleteConnection();
				connection = messageDeleteConnection;
			} else if (pairStr[0].equals("onlineCheck")) {
				if (onlineCheckConnection == null) initOnlineCheckConnection();
				connection = onlineCheckConnection;
			} else if (pairStr[0].equals("strData")) {
				if (strDataConnection == null) initStrDataConnection();
				connection = strDataConnection;
			}

			// getOutputStream opens the connection, so the later connect() has no further effect.
			OutputStream out = connection.getOutputStream();
			OutputStreamWriter wr = new OutputStreamWriter(out);
			wr.write(pairStr[1]); wr.flush(); wr.close();
			connection.connect();

			// Any status other than 200 gives an empty response.
			if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
				out.close(); return resStr;
			}

			InputStream in = connection.getInputStream();
			Reader reader = new InputStreamReader(in);
			char[] buffer = new char[16 * 1024];
			StringBuffer buf = new StringBuffer();
			// read returns -1 at the end of the stream, which ends the loop.
			for (int read = reader.read(buffer); read > 0; read = reader.read(buffer))
				buf.append(buffer, 0, read);

			if (null != in) in.close();
			reader.close(); out.close();
			resStr = buf.toString();
		} catch (Exception e) {
			// an empty response is returned
		} finally {
			// Disconnects and clears the field for this kind, so no connection is reused across
			// requests.
			if (connection != null) connection.disconnect();
			if (pairStr[0].equals("message")) {
				if (messageConnection != null) messageConnection.disconnect();
				messageConnection = null;
			} else if (pairStr[0].equals("languageInfo")) {
				if (languageInfoConnection != null) languageInfoConnection.disconnect();
				languageInfoConnection = null;
			} else if (pairStr[0].equals("examResult")) {
				if (examResultConnection != null) examResultConnection.disconnect();
				examResultConnection = null;
			} else if (pairStr[0].equals("messageList")) {
				if (messageListConnection != null) messageListConnection.disconnect();
				messageListConnection = null;
			} else if (pairStr[0].equals("messageDelete")) {
				if (messageDeleteConnection != null) messageDeleteConnection.disconnect();
				messageDeleteConnection = null;
			} else if (pairStr[0].equals("onlineCheck")) {
				if (onlineCheckConnection != null) onlineCheckConnection.disconnect();
				onlineCheckConnection = null;
			} else if (pairStr[0].equals("strData")) {
				if (strDataConnection != null) strDataConnection.disconnect();
				strDataConnection = null;
			}
		}
		// An empty string, not null, signals any failure to the callback.
		return resStr;
	}

	//=========================================================
	@Override public void onProgressUpdate(Integer... progress) {
	}
	//======================================
	// str : output string from doInBackground()
	//======================================
	@Override public void onPostExecute(String str) {
		// Runs on the UI thread with the body, or "" on failure.
		callback.onResult(str);
	}
}
///////////////////////////////////////////////////////////////////////////////////////////
