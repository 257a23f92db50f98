/*
 * Reads a file from the app's assets and returns its contents decoded as UTF-8, or null when
 * opening or reading fails.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class TextUtil {

    public static String readAssetFile(Context context,String params){
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        String fileData = null;
        String response ;
        try {
            is = assetManager.open(params);
            if(is!=null) {
                // The buffer is sized from available() and filled by a single read before
                // decoding.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                fileData = new String(buffer, "utf-8");
            }else{
                fileData = null;
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (is != null) {
                try {
                    is.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } finally {
            // Whatever fileData holds when the try ends becomes the return value, including null.
            response = fileData;
        }
        return response;
    }


}
