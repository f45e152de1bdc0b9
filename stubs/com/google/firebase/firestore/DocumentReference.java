// Replacement for the Cloud Firestore server and client (see FirebaseFirestore): a document is the JSON file
// "<name>.json"; its sub-collections live in the folder "<name>".
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class DocumentReference {
    private final File path;

    DocumentReference(File path) {
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(path, collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.complete(() -> new DocumentSnapshot(read()));
    }

    public Task<Void> set(Map<String, ?> data) {
        return FirebaseFirestore.complete(() -> {
            write(new JSONObject(data));
            return null;
        });
    }

    public Task<Void> update(String field, Object value) {
        return FirebaseFirestore.complete(() -> {
            JSONObject fields = read();
            if (fields == null) {
                // A missing document fails the task as in Firestore, but with
                // FileNotFoundException instead of a NOT_FOUND FirebaseFirestoreException.
                throw new FileNotFoundException("No document to update: " + path);
            }
            // The field name is stored as one literal key, while Firestore reads dots in it as a
            // path into nested maps.
            write(fields.put(field, value));
            return null;
        });
    }

    private File file() {
        return new File(path.getPath() + ".json");
    }

    private JSONObject read() throws Exception {
        File file = file();
        return file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
    }

    private void write(JSONObject fields) throws Exception {
        File file = file();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), fields.toString().getBytes(StandardCharsets.UTF_8));
    }
}
