/*
 * Fetches a playlist file in the background, reads it line by line and keeps the first line
 * containing "http", cut from that point on. It then hands that address to a ParserHandler on the
 * UI thread. The address travels from doInBackground to onPostExecute through the finalUrl field,
 * not through the task result.
 */
package com.dalnoren.mcclient.FCBWorld.util.radio;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class PlsParser extends AsyncTask<String, Void, String> {
    private URLConnection urlConnection;
    private BufferedReader reader;

    private String finalUrl;

    public interface ParserHandler {
        void onParse(String url);
    }
    private ParserHandler handler;

    private String plsUrl;

    public PlsParser(String url, ParserHandler handler){
        this.handler = handler;
        this.plsUrl = url;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = null;

        try {
            // Connection and reader are fields so the finally block can close and disconnect them
            // whether reading succeeded or failed.
            urlConnection = new URL(plsUrl)
                    .openConnection();
            reader = new BufferedReader(new InputStreamReader(
                    urlConnection.getInputStream()));
            String line;
            while (true) {
                try {
                    if ((line = reader.readLine()) == null) break;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Stop reading after a failed line
                    break;
                }
                url = parseLine(line);
                // parseLine returns an empty string for lines without http, so only a non-empty
                // result ends the loop, and the first match wins.
                if(url != null && !url.equals("")) {
                    finalUrl = url;
                    break;
                }

            }
        } catch (IOException e1) {
            Log.e("FCB", "Error al obtener el inputStream de la radio: " + e1.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if(handler != null) {
            // finalUrl is still null when the stream could not be opened or no line held http, so
            // the handler receives null in those cases.
            handler.onParse(finalUrl);
        }
    }

    private String parseLine(String line) {
        String url = "";
        if (line == null) {
            return null;
        }
        line = line.trim();

        if (line.indexOf("http") >= 0) {
            // For a line such as File1= followed by an address, indexOf finds http at index 6 and
            // the substring drops the key.
            url = line.substring(line.indexOf("http"));
        }

        return url;
    }
}
