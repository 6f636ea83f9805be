/*
 * Shows a full-screen WebView that opens a start URL read from a string resource, and lets toolbar
 * buttons and a text field control it. onCreate sets up the view and loads the start page, then
 * initView attaches the listeners. Every listener shares the WebView and the stored start URL.
 */
package com.example.webapp;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nb1285.menhu.R;

public class MainActivity extends Activity {
    WebView myWebView;
    private EditText et_search;
    /**
     * The start page is read once in onCreate, and the home button loads it again later.
     */
    private String download_url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        setContentView(R.layout.activity_main);
        myWebView = findViewById(R.id.webview);

        //对WebView进行基本设置。
        WebSettings webSettings = myWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        //WebChromeClient主要用来处理弹出框和加载监听进度的事件处理
        myWebView.setWebChromeClient(new WebChromeClient());
        //设置打开的网页都用本应用打开
        myWebView.setWebViewClient(new WebViewClient());

        //导入资源，获取用户设置的loadUrl 网址
        download_url = getString(R.string.download_url);
        //加载需要显示的网页
        myWebView.loadUrl(download_url);

        // This runs after download_url is assigned, so the home listener never sees it null.
        initView();



    }

    private void initView(){
        LinearLayout ll_back = findViewById(R.id.ll_back);
        LinearLayout ll_forward = findViewById(R.id.ll_forward);
        LinearLayout ll_refresh = findViewById(R.id.ll_refresh);
        LinearLayout ll_home = findViewById(R.id.ll_home);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回到上一个页面
                myWebView.goBack();
            }
        });
        ll_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回到下一个页面
                myWebView.goForward();
            }
        });
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新当前页面
                myWebView.reload();
            }
        });
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回到主页面
                myWebView.loadUrl(download_url);
            }
        });

        et_search = findViewById(R.id.et_search);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            /**
             * 注意回车按键事件两次onKey，一次ACTION_DOWN,一次ACTION_UP.
             * 所以需要判断按键是否释放
             */
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter triggers onKey twice, and only the ACTION_DOWN event loads a page, so each
                // press loads once.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // 加载输入的网址
                    String url = et_search.getText().toString().trim();

                    // Input of only spaces is consumed without loading anything, because "   "
                    // trims to "".
                    if (TextUtils.isEmpty(url)) {
                        return true;
                    } else {
                        // The typed text goes to loadUrl as it is, with no scheme or search URL
                        // added.
                        myWebView.loadUrl(url);
                    }

                }
                // Returning false here, for other keys and for the Enter press that loaded a page,
                // lets the EditText handle the event as usual.
                return false;
            }
        });
    }

}
