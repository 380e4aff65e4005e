// Stand-in for Firebase Authentication (not served here): keeps the signed-in user in memory.
// The user is read from the Google ID token's payload (see GoogleAuthProvider); no server is asked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    /**
     * Needs no initialised FirebaseApp here, unlike the real getInstance, which throws without
     * one.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            FirebaseUser user = FirebaseUser.fromIdToken(credential.idToken);
            currentUser = user;
            // The task is already complete when returned.
            return Tasks.forResult(new AuthResult(user));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public void signOut() {
        currentUser = null;
    }

    void clear(FirebaseUser user) {
        if (currentUser == user) currentUser = null;
    }
}
