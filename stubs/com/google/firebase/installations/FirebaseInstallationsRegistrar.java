// Stand-in for Firebase Installations' component registrar: builds the installations service.
package com.google.firebase.installations;

import installations.InstallationsService;
import registry.ComponentLookup;

public final class FirebaseInstallationsRegistrar {
    public static InstallationsService a(ComponentLookup container) {
        return new InstallationsService();
    }
}
