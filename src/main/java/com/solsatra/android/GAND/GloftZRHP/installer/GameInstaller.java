package com.solsatra.android.GAND.GloftZRHP.installer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftZRHP.Game;
import com.solsatra.android.GAND.GloftZRHP.R;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.HTTP;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.ZipFile;
import com.solsatra.android.GAND.GloftZRHP.installer.utils.FileEntry;

/**
 * Makes sure the game's data (.ark files) are in the data folder, the app's external files folder,
 * which it stores under "SDFolder" in mPreferencesName. When they are missing it fetches the packs
 * that the data server lists, one a line as "name checksum", from <server>/<checksum> into
 * <folder>/<name>/<checksum> and unpacks each there. The server's address is the preference
 * "DataServer" in mPreferencesName, by default the game's own server. Result 1 when the data are
 * in place, 0 when not.
 */
public class GameInstaller extends Activity
{
    public static boolean sbStarted = false;
    public static String mPreferencesName = "GameInstaller";

    static final String DATA_SERVER = "http://data.studio.example/GloftZRHP";

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        sbStarted = true;
        final String folder = getExternalFilesDir(null).getAbsolutePath();
        SUtils.setPreference("SDFolder", folder, mPreferencesName);
        if (Game.GetNumArkFiles() > 0)
        {
            setResult(1);
            finish();
            return;
        }
        TextView text = new TextView(this);
        text.setText(R.string.installer_downloading);
        setContentView(text);
        new Thread(new Runnable()
        {
            public void run()
            {
                final int result = install(folder) ? 1 : 0;
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        setResult(result);
                        finish();
                    }
                });
            }
        }).start();
    }

    /** Fetches and unpacks every listed pack; true when the folder then holds .ark files. */
    private static boolean install(String folder)
    {
        String server = SUtils.getPreferenceString("DataServer", mPreferencesName);
        if (server.length() == 0)
            server = DATA_SERVER;
        HTTP http = new HTTP();
        String list = http.get(server + "/list.txt");
        if (list == null)
            return false;
        for (String line : list.split("\n"))
        {
            String[] fields = line.trim().split("\\s+");
            if (fields.length < 2)
                continue;
            FileEntry entry = new FileEntry(fields[0], fields[1]);
            if (!http.download(server + "/" + entry.getChecksum(), folder + "/" + entry.getName() + "/" + entry.getChecksum()) || !ZipFile.unZip(entry, folder))
                return false;
        }
        return Game.GetNumArkFiles() > 0;
    }
}
