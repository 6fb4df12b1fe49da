// Stand-in for the consent SDK: keeps the status in the app's preferences; never contacts a server.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import java.util.List;
import java.util.UUID;

public class ConsentInformation {
    // Test-only: isRequestLocationInEeaOrUnknown() answers false.
    public static boolean outsideEeaForTests;
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        // Builds a new object on every call, where the SDK keeps one shared instance; here all
        // state lives in preferences, so the instances agree.
        return new ConsentInformation(context.getApplicationContext());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs().edit().putString("consent_status", status.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs().getString("consent_status", "UNKNOWN"));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        // Answers from the test flag alone, where the SDK uses the location from its server reply.
        return !outsideEeaForTests;
    }

    public boolean isTestDevice() {
        return false;
    }

    // MD5-based UUID of ANDROID_ID.
    public String getHashedDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(String.valueOf(id).getBytes()).toString();
    }

    public static class ConsentInfoUpdateTask extends AsyncTask<Void, Void, Void> {
        public final String url;
        public final List<String> publisherIds;
        private final ConsentInformation info;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds,
                ConsentInfoUpdateListener listener) {
            this.url = url;
            this.info = info;
            this.publisherIds = publisherIds;
            this.listener = listener;
        }

        /**
         * Fetches nothing, where the SDK queries the consent server; onPostExecute then always
         * reports the stored status and never a failure.
         */
        protected Void doInBackground(Void... v) {
            return null;
        }

        protected void onPostExecute(Void v) {
            listener.onConsentInfoUpdated(info.getConsentStatus());
        }
    }
}
