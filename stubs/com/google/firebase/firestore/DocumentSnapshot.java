// Replacement for the Cloud Firestore server and client (see FirebaseFirestore): the fields of a document as read.
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {
    private final JSONObject fields;

    DocumentSnapshot(JSONObject fields) {
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    public boolean contains(String field) {
        return fields != null && fields.has(field);
    }

    public String getString(String field) {
        Object value = fields == null ? null : fields.opt(field);
        return value instanceof String ? (String) value : null;
    }

    public Boolean getBoolean(String field) {
        Object value = fields == null ? null : fields.opt(field);
        return value instanceof Boolean ? (Boolean) value : null;
    }
}
