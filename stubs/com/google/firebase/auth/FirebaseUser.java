// Stand-in for Firebase's FirebaseUser, built from an unsigned "header.payload." ID token whose
// base64url JSON payload holds sub, name, email and picture.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String photoUrl;

    FirebaseUser(String uid, String displayName, String email, String photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    static FirebaseUser fromIdToken(String idToken) throws Exception {
        // No signature is checked here; Firebase verifies the token on its servers.
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) throw new IllegalArgumentException("Malformed ID token");
        byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        JSONObject payload = new JSONObject(new String(json, StandardCharsets.UTF_8));
        String uid = payload.getString("sub");
        return new FirebaseUser(uid, payload.optString("name", null), payload.optString("email", null),
                payload.optString("picture", null));
    }

    public String getUid() {
        return uid;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    /** Deletes this account: the stand-in forgets the user. */
    public Task<Void> delete() {
        // Never fails here, unlike Firebase, which may require a recent sign-in.
        FirebaseAuth.getInstance().clear(this);
        return Tasks.forResult(null);
    }
}
