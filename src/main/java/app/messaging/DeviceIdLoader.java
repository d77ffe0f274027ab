/*
 * Fetches the advertising id once in the background and stores it in preferences under
 * DEVICE_UNIQUE_ID. When no id is available it falls back to another token or a fixed string. A
 * single static AsyncTask holds the work, and loadDeviceId starts it at most once.
 */
package app.messaging;

import android.content.Context;
import android.os.AsyncTask;

import app.translation.StudyActivity;
import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

public class DeviceIdLoader extends StudyActivity {
    public static boolean statusFlag;
    public static AsyncTask<Context, Void, String> deviceIdTask = new AsyncTask<Context, Void, String>() {
        @Override
        public String doInBackground(Context... contextArgs) {
            AdvertisingIdClient.Info provider = null;
            try {
                // getAdvertisingIdInfo blocks, which is why it runs in doInBackground. Any
                // exception leaves provider null, so the result is null and onPostExecute takes
                // the fallback path.
                provider = AdvertisingIdClient.getAdvertisingIdInfo(contextArgs[0]);
            } catch (GooglePlayServicesNotAvailableException networkException) {
                networkException.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String result = null;
            if (provider != null) {
                try {
                    result = provider.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        @Override
        public void onPostExecute(String deviceInfo) {
            // A fetched id is stored with hyphens removed. A null or empty one falls back to
            // StudyActivity.getDeviceToken(), then to "NoId".
            if (deviceInfo != null && !deviceInfo.isEmpty()) {
                deviceInfo = deviceInfo.replaceAll("-", "");
            } else {
                deviceInfo = StudyActivity.getDeviceToken();
                if (deviceInfo == null || deviceInfo.isEmpty()) {
                    deviceInfo = "NoId";
                }
            }

            PreferenceApplication.writeString("DEVICE_UNIQUE_ID", deviceInfo);
        }
    };

    public static void loadDeviceId(Context context) {
        // An AsyncTask instance can execute only once, so only a PENDING task is started. Calls
        // made while it runs or after it has finished do nothing.
        if (deviceIdTask.getStatus() != AsyncTask.Status.RUNNING && deviceIdTask.getStatus() != AsyncTask.Status.FINISHED) {
            deviceIdTask.execute(new Context[]{context});
        }

    }
}
