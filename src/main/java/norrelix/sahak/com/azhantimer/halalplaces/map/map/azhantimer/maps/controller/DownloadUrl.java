/*
 * Fetches the body of an HTTP URL as one string. It opens an HttpURLConnection, reads the response
 * line by line into a buffer and returns the joined text. The finally block closes the stream and
 * disconnects the connection on both the success and the failure path.
 */
package norrelix.sahak.com.azhantimer.halalplaces.map.map.azhantimer.maps.controller;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadUrl {
    public String readUrl(String myurl) throws IOException {

        String data = "";

        InputStream inputStream = null;

        HttpURLConnection urlConnection = null;

        try{

            URL url = new URL(myurl);

            Log.d("HS","download url :"+url);

            urlConnection = (HttpURLConnection)url.openConnection();

            urlConnection.connect();

            inputStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

            StringBuffer sb = new StringBuffer();

            String line = "";

            // readLine strips each line terminator, so the returned string has the lines joined
            // with no newline between them; an empty body leaves data as the empty string.
            while((line = br.readLine()) != null){

                sb.append(line);

            }

            data = sb.toString();

            Log.d("HS","Data :" + data);
            br.close();

        }catch(MalformedURLException e){

        }finally {
            // Cleanup runs before any IOException from connect, getInputStream or reading reaches
            // the caller, and the null checks cover a failure before the stream or connection
            // exists.
            if (inputStream != null) {
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }


        return data;

    }
}
