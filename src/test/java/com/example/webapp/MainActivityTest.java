/*
 * Robolectric tests that build MainActivity and inspect its WebView through a shadow. They check
 * the startup load, the toolbar buttons and Enter handling in the address box. start() runs before
 * each test and keeps the home URL from the string resource, so every test can compare the last
 * loaded URL against it.
 */
package com.example.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;

import com.nb1285.menhu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ShadowWebView web;
    private String home;

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its startup load has
        // already happened when each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = shadowOf(activity.myWebView);
        home = activity.getString(R.string.download_url);
    }

    @Test
    public void startLoadsHomeWithJavaScript() {
        assertEquals(home, web.getLastLoadedUrl());
        assertTrue(activity.myWebView.getSettings().getJavaScriptEnabled());
        assertNotNull(web.getWebChromeClient());
        assertNotNull(web.getWebViewClient());
    }

    @Test
    public void toolbarButtonsNavigate() {
        // Two history entries are pushed so the WebView has pages behind it before back and
        // forward are clicked.
        web.pushEntryToHistory("https://a.test/");
        web.pushEntryToHistory("https://b.test/");
        click(R.id.ll_back);
        click(R.id.ll_forward);
        click(R.id.ll_refresh);
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals(1, web.getReloadInvocations());
        // Loading another page first proves that the home button reloads home, rather than leaving
        // the startup load as the last one.
        activity.myWebView.loadUrl("https://c.test/");
        click(R.id.ll_home);
        assertEquals(home, web.getLastLoadedUrl());
    }

    @Test
    public void enterLoadsTrimmedAddressAndIgnoresBlank() {
        EditText box = activity.findViewById(R.id.et_search);
        // Whitespace-only text must load nothing, so the last load stays home.
        box.setText("   ");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(home, web.getLastLoadedUrl());
        box.setText(" https://a.test/ ");
        // A key-up Enter alone must not navigate; only key-down loads, with surrounding spaces
        // trimmed.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(home, web.getLastLoadedUrl());
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://a.test/", web.getLastLoadedUrl());
    }
}
