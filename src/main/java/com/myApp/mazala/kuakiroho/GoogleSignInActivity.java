/*
 * Activity that only sets its content to the activity_google_sign_in layout when it is created.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GoogleSignInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sign_in);
    }
}
