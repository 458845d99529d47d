/*
 * Loads a text asset through the context's AssetManager and returns its lines as one string.
 */
package app.helpers;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public String readAsset(Context context, String assetFileName) {
        StringBuilder content = new StringBuilder();

        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(assetFileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            // readLine strips each line terminator and nothing is added back, so an asset with
            // lines "a" and "b" returns "ab".
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the text read so far (possibly none) is
            // returned.
            e.printStackTrace();
        }

        return content.toString();
    }

}
