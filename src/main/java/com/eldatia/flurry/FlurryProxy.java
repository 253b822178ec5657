/*
 * Bridges Flurry analytics for Unity. PrepSDK configures logging and starts a session on the
 * current activity. logEvents turns a JSON batch into Flurry events, and StopSDK ends the session
 * PrepSDK began.
 */
package com.eldatia.flurry;

import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FlurryProxy {

    /**
     * Passed to setLogEnabled, so SDK logging stays off while this is false.
     */
    final static boolean DEBUGGING=false;

    public static void PrepSDK(String apiKey)
    {

        //Set Debug off for release
        FlurryAgent.setLogEnabled(DEBUGGING);
        FlurryAgent.setLogLevel(Log.VERBOSE);
        FlurryAgent.setReportLocation(false);
        FlurryAgent.setCaptureUncaughtExceptions(true);
        FlurryAgent.onStartSession(UnityPlayer.currentActivity, apiKey);
        FlurryAgent.setLogEvents(true);
    }

    /**
     * Expects a JSON array of objects such as
     * [{"eventId":"level_done","parameters":{"score":"12"}}]; each entry becomes one logged event,
     * carrying its parameters when it has any.
     */
    public static void logEvents(String eventsJSON)
    {
        //Need to parse the customdata JSON into Flurry parameters
        JSONTokener tokener = new JSONTokener(eventsJSON);
        try
        {
            // The input must begin with a JSON array; any other top-level value fails this cast
            // with a ClassCastException rather than a JSONException.
            JSONArray jsonEvents = (JSONArray)tokener.nextValue();
            for(int i=0;i<jsonEvents.length();i++)
            {
                JSONObject jsonRoot = jsonEvents.getJSONObject(i);
                // A missing eventId throws JSONException and ends the loop, so entries after a bad
                // one are not logged while earlier ones already were.
                String eventId = jsonRoot.getString("eventId");
                JSONObject jsonParameters =jsonRoot.optJSONObject("parameters");
                // An absent or empty parameters object logs the bare event.
                if(jsonParameters!=null && jsonParameters.length()>0)
                {
                    Iterator<String> it = jsonParameters.keys();
                    Map<String,String> parameters = new HashMap<String, String>();
                    while(it.hasNext())
                    {
                        String key=  it.next();
                        // getString turns non-string values into text, so {"score":12} is logged
                        // as "12".
                        parameters.put(key, jsonParameters.getString(key));
                    }
                    FlurryAgent.logEvent(eventId,parameters);
                }
                else
                {
                    FlurryAgent.logEvent(eventId);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void StopSDK()
    {
        FlurryAgent.onEndSession(UnityPlayer.currentActivity);
    }
}
