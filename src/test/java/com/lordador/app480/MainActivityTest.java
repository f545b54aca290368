/*
 * Robolectric tests that start the app through its manifest launcher and check that the WebView
 * loads the start page named in res/xml/config. They also check that the generated R ids resolve
 * to the expected compiled resource names.
 */
package com.lordador.app480;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void launchLoadsTheStartPageThatConfigXmlNames() throws Exception
    {
        // Start the app as the launcher does: through the manifest's MAIN/LAUNCHER activity.
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is taken from the manifest rather than hard-coded; without a
        // MAIN/LAUNCHER entry this intent is null.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through creation and resume, so its WebView has already
        // loaded a URL before the checks run.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        String page = null;
        XmlResourceParser config = activity.getResources().getXml(R.xml.config);
        // If several content tags exist, the last src wins; with none, page stays null.
        while (config.next() != XmlPullParser.END_DOCUMENT)
        {
            if (config.getEventType() == XmlPullParser.START_TAG && config.getName().equals("content"))
            {
                page = config.getAttributeValue(null, "src");
            }
        }
        // Opening the asset throws if the page is missing, failing the test before the URL
        // comparison.
        activity.getAssets().open("www/" + page).close();

        WebView webView = activity.findViewById(100);
        assertEquals("file:///android_asset/www/" + page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void idsInRJavaMatchTheCompiledResources()
    {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceName returns package:type/entry, so any mismatch means an R id points at a
        // different compiled resource.
        assertEquals("com.lordador.app480:string/activity_name", resources.getResourceName(R.string.activity_name));
        assertEquals("com.lordador.app480:string/app_name", resources.getResourceName(R.string.app_name));
        assertEquals("com.lordador.app480:string/launcher_name", resources.getResourceName(R.string.launcher_name));
        assertEquals("com.lordador.app480:drawable/icon", resources.getResourceName(R.drawable.icon));
        assertEquals("com.lordador.app480:xml/config", resources.getResourceName(R.xml.config));
    }
}
