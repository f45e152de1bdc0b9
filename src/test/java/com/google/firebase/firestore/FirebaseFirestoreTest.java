package com.google.firebase.firestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirebaseFirestoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDocumentSetIsReadBackByGetAndUpdated() {
        System.setProperty("firestore.dir", folder.getRoot().getPath());
        DocumentReference token = FirebaseFirestore.getInstance().collection("PurchaseTokens").document("AB12");
        Map<String, Object> fields = new HashMap<>();
        fields.put("TokenState", "Pending");
        token.set(fields);
        token.update("transactionConsumed", true);

        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("PurchaseTokens").document("AB12").get();
        assertFalse(read.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(read.getResult().exists());
        assertEquals("Pending", read.getResult().getString("TokenState"));
        assertEquals(Boolean.TRUE, read.getResult().getBoolean("transactionConsumed"));

        Task<DocumentSnapshot> missing = token.collection("data").document("day_01").get();
        Task<Void> updateOfMissing = token.collection("data").document("day_01").update("notes", "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(missing.getResult().exists());
        assertFalse(updateOfMissing.isSuccessful());
    }
}
