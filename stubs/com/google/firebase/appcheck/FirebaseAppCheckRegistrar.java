// Stand-in for Firebase App Check (not served here): lets FirebaseApp.get(FirebaseAppCheck.class)
// find it (registered in the manifest like Firebase's own registrars).
package com.google.firebase.appcheck;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseAppCheckRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseAppCheck.class).factory(container -> FirebaseAppCheck.getInstance()).build());
    }
}
