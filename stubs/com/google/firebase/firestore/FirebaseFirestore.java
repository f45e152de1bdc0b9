// Replacement for the Cloud Firestore server and client (not served here): a small working document store. Each
// document is a JSON file under the folder named by the system property "firestore.dir" (default: "firestore" in the
// temporary folder); a document's sub-collections are folders beside it, named as the document. It ships no documents.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final File root;

    private FirebaseFirestore(File root) {
        this.root = root;
    }

    public static synchronized FirebaseFirestore getInstance() {
        File root = new File(System.getProperty("firestore.dir", new File(System.getProperty("java.io.tmpdir"), "firestore").getPath()));
        if (instance == null || !instance.root.equals(root)) {
            instance = new FirebaseFirestore(root);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(root, collectionPath));
    }

    /** Runs the file work at once and completes the task on the main thread, as the real client delivers results. */
    static <T> Task<T> complete(Callable<T> work) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final T result = work.call();
            main.post(() -> source.setResult(result));
        } catch (Exception e) {
            main.post(() -> source.setException(e));
        }
        return source.getTask();
    }
}
