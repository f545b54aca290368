/*
 * Android entry activity that lets Cordova set up the app and then load its web start page.
 */
package com.lordador.app480;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs first so the parent prepares Cordova, including launchUrl, before any page loads.
        super.onCreate(savedInstanceState);

        // Start page configured in config.xml
        loadUrl(launchUrl);
    }
}
