// Stand-in for Firebase Realtime Database's DatabaseReference: reads the value at its path from the
// JSON file named by the system property "firebase.database.file" (see FirebaseDatabase).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reports the value stored at the path (null where there is none), or onCancelled when the
     * content file can't be read.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            byte[] content = Files.readAllBytes(Paths.get(System.getProperty("firebase.database.file")));
            DataSnapshot snapshot = new DataSnapshot(
                    new JSONObject(new String(content, StandardCharsets.UTF_8)).opt(path));
            mainHandler.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            mainHandler.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
        return listener;
    }
}
