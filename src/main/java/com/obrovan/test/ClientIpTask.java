/*
 * Fetches a response in the background through HttpHelper, reads its "real-ip" JSON field and
 * posts the result, which may be null, to the owner's handler as message 3. Cancelling the task
 * stops both the fetch and the delivery.
 */
package com.obrovan.test;

import android.os.AsyncTask;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class ClientIpTask extends AsyncTask<String, Integer, String> {
    final ClientInfoManager owner;

    ClientIpTask(ClientInfoManager owner) {
        this.owner = owner;
    }

    private boolean enabled = true;

    @Override
    protected String doInBackground(String... strings) {
        return fetchRealIp(strings);
    }

    /**
     * The argument goes to HttpHelper.get with a null second argument. A null response, unparsable
     * JSON or a missing "real-ip" key all yield null.
     */
    private String parseRealIp(String result) {
        String realIp = null;
        String newResult = HttpHelper.get(result, null);
        if (newResult != null) {
            try {
                JSONObject object = new JSONObject(newResult);
                realIp = object.getString("real-ip");
            } catch (JSONException ignored) {
            }
        }
        return realIp;
    }

    /**
     * Any exception, including an empty argument array, ends in null rather than failing the task.
     */
    protected String fetchRealIp(String... params) {
        if (enabled) {
            try {
                return parseRealIp(params[0]);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String realIp) {
        deliverResult(realIp);
    }

    protected void deliverResult(String realIp) {
        if (enabled) {
            // The message carries the possibly-null address as obj under what 3.
            Message message = owner.handler.obtainMessage(3, realIp);
            owner.handler.sendMessage(message);
        }
    }

    @Override
    protected void onCancelled() {
        // Clearing the flag makes any later fetchRealIp or deliverResult call from this task do
        // nothing.
        enabled = false;
    }
}
