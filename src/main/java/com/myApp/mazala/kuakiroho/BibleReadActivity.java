/*
 * Shows the bible_reading_layout screen; onCreate only inflates that layout and does nothing else.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BibleReadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bible_reading_layout);
    }

}
