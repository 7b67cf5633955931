/*
 * Activity that holds multipart/form-data settings: a "--" boundary prefix, CRLF line ending and
 * boundary built from "androidclient-" plus creation time; onCreate only calls the superclass.
 */
package com.example.volleynoapache;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MultipartActivity extends AppCompatActivity {
    private final Context context = this;

    private final String boundaryPrefix = "--";
    private final String lineEnd = "\r\n";
    /**
     * Built from the current time in milliseconds, so each activity instance gets its own
     * boundary.
     */
    private final String clientId = "androidclient-" + System.currentTimeMillis();
    private final String contentType = "multipart/form-data; boundary=" + clientId;

    public MultipartActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
