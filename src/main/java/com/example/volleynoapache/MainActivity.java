/*
 * Minimal activity: the constructor sets a fixed name field, and onCreate only calls the
 * superclass without setting a layout.
 */
package com.example.volleynoapache;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private final String name;

    public MainActivity() {
        name = "VolleyNoApache";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
