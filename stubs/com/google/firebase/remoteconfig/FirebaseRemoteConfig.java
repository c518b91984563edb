// Stand-in for Firebase Remote Config (its served library can only fetch from Google's servers):
// fetchAndActivate() reads the keys from a settings file, backend-data/remote-config.properties
// (through standin.StandInData), or the file that the system property fennotor.remote.config
// names. A value may name a system property as ${name} (the local REST stand-in's base URL).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInData;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> active = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Fails when the settings file can't be read; true when the fetched values changed the active ones. */
    public Task<Boolean> fetchAndActivate() {
        try {
            String file = System.getProperty("fennotor.remote.config");
            Properties fetched = new Properties();
            try (InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                    : new ByteArrayInputStream(StandInData.bytes("remote-config.properties"))) {
                fetched.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            Map<String, String> values = new ConcurrentHashMap<>();
            for (String key : fetched.stringPropertyNames()) {
                values.put(key, StandInData.expand(fetched.getProperty(key)));
            }
            boolean changed = !values.equals(active);
            active.clear();
            active.putAll(values);
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(active.getOrDefault(key, ""));
    }
}
