/*
 * Runs once per process before any screen opens. It stores the application context in a static
 * field so other code, such as MainActivity.record, can read default preferences without an
 * activity. It then resets a negative stored "key" preference to 0 and starts the mobile ads SDK
 * inside a lock. On API 26 and above, it also registers the "Remind Me" notification channel with
 * a custom sound.
 */
package com.brinevex.android.remindme_free;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import c.b.b.a.e.a.aw1;
import c.b.b.a.e.a.dx1;
import c.b.b.a.e.a.dy1;
import c.b.b.a.e.a.fy1;
import c.b.b.a.e.a.gj;
import c.b.b.a.e.a.gy1;
import c.b.b.a.e.a.jy1;
import c.b.b.a.e.a.kz1;
import c.b.b.a.e.a.ly1;
import c.b.b.a.e.a.m7;
import c.b.b.a.e.a.sv1;
import c.b.b.a.e.a.uz1;
import c.b.b.a.e.a.w7;
import c.b.b.a.e.a.wv1;
import c.b.b.a.e.a.zy1;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

public class RemindMe extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext; // application context
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // get preferences for the request code (key)
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only a key that exists and is negative is rewritten, for example -3 becomes 0. A missing
        // key stays missing, and readers fall back to their own default, as MainActivity does with
        // getInt("key", 0).
        if (preferences.contains("key")){
            int key = preferences.getInt("key",0);
            // intial request code
            if (key < 0) {
                preferences.edit().putInt("key", 0).apply(); // first request code
            }
        }

        // обработчик инициализации
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {};
        // Запрос к Google Mobile Ads SDK, чтобы проинициализировать Mobile Ads SDK.
        // инициализация SDK
        int flagSet = 0;
        dy1 settingManager = dy1.a();
        // The lock plus the null test below let the setup body run only while that field is still
        // unset. A second pass through this code after a successful setup skips straight to the
        // channel creation.
        synchronized (dy1.f) {
            if (settingManager.a == null) {
                try {
                    if (m7.b == null) {
                        m7.b = new m7();
                    }
                    m7.b.b(this, null);
                    sv1 clientFactory = aw1.i.b;
                    settingManager.a = new wv1(clientFactory, this).b(this, false);
                    settingManager.a.Z3(new ly1(settingManager, initListener, null));
                    settingManager.a.d6(new w7());
                    settingManager.a.L0();
                    dx1 adsService = settingManager.a;
                    gy1 initTask = new gy1(settingManager, this);
                    adsService.G4(null, new ObjectWrapper<>(initTask));
                    // The request configuration is sent only when at least one of its two fields
                    // differs from -1. A RemoteException there is logged and setup carries on.
                    if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                        RequestConfiguration requestConfiguration = settingManager.c;
                        try {
                            settingManager.a.D3(new zy1(requestConfiguration));
                        } catch (RemoteException e) {
                            c.b.b.a.b.j.j.U2("Unable to set request configuration parcel.", e);
                        }
                    }
                    uz1.a(this);
                    kz1<Boolean> firstFlag = uz1.T2;
                    boolean firstFlagEnabled = aw1.i.f.a(firstFlag);
                    // versionSupported starts true, so if reading the version string throws, the
                    // fallback listener below is not posted. flagSet becomes 1 only when the first
                    // flag is off and the second is on, and that skips the version check entirely.
                    boolean versionSupported = true;
                    if (!firstFlagEnabled) {
                        kz1<Boolean> secondFlag = uz1.U2;
                        if (aw1.i.f.a(secondFlag)) {
                            flagSet = 1;
                        }
                    }
                    if (flagSet == 0) {
                        try {
                            versionSupported = settingManager.a.r6().endsWith("0");
                        } catch (RemoteException e) {
                            c.b.b.a.b.j.j.w3("Unable to get version string.");
                        }
                        if (!versionSupported) {
                            c.b.b.a.b.j.j.w3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.d = new jy1(settingManager);
                            gj.b.post(new fy1(settingManager, initListener));
                        }
                    }
                } catch (RemoteException e) {
                    c.b.b.a.b.j.j.f3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // for new notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description =getString(R.string.channel_description);
            // set the notification sound
            Uri sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_decorative);
            AudioAttributes audio = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

            NotificationChannel channel = new NotificationChannel("Remind Me", "Remind Me",
                NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            // craft the channel
            channel.setSound(sound, audio);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel); // create the channel
        }
    }
}
