package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

/** SKELETON: filled by the Live issue. */
public class GLLiveActivity extends Activity
{
    public interface NotifyTrophyInterface
    {
        void onTrophyNotifyFailed(Activity a, int code, String message);
        void onTrophyNotifySuccess(Activity a, int id);
    }

    public class SoftKeyboard
    {
        GLLiveActivity activity = GLLiveActivity.this;
        EditText input;
        RelativeLayout rootLayout;
        String text;
        String fieldName;
        RelativeLayout container;
        Button clearButton;
        void submit() { }
    }

    static GLLiveActivity instance;
    static WebView webView;
    static int language;
    static int screenWidth;
    static int screenHeight;
    static int[] loadingMessages, loginOkLabels, loginCancelLabels, loginMessages, buyMessages, errorMessages, errorMessagesAlt, okLabels;

    boolean purchasing;
    String gameId = "";
    String lastUrl = "";
    boolean closeButtonFound;
    ProgressDialog progressDialog;

    static void buyItem(String id, int i, String s) { }
    static void getItemList(String category) { }
    public static void setMPLogout() { }
    public static void popupWelcomeUser(Activity a, RelativeLayout l) { }
    public static void popupTrophy(Activity a, RelativeLayout l, int id, NotifyTrophyInterface listener) { }
    public static String getUsername() { return ""; }
    public static String getPassword() { return ""; }
    public static String getUsername(Context c) { return ""; }
    public static String getPassword(Context c) { return ""; }

    void followLink(String url) { }
    void playVideo(String url) { }
    void exitRequested(boolean b) { }
    void playGame(String id) { }
    void showLoading() { }
    void loadLastBackup() { }
    void evaluateJSCallback(String params) { }
}
