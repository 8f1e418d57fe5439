/*
 * Turns a Retrofit callback for a BaseResponse-wrapped body into two hooks that subclasses
 * implement: response receives the unwrapped payload and failure is called for every other
 * outcome. Success means an HTTP success, a non-null body and a status code of 200 inside the
 * body, and a body status of 204 is also passed on as a result. Error messages from the server are
 * shown as toasts through the context given to the constructor. Each call to failure passes an
 * empty message, so subclasses cannot read error text from it.
 */
package com.dalmenix.ashanak.network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dalmenix.ashanak.model.BaseResponse;

import java.util.Iterator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallBack<T> implements Callback<BaseResponse<T>> {
    private Context context;

    protected CallBack(Context context) {
        this.context = context;
    }

    public abstract void response(T model);
    public abstract void failure(Call<BaseResponse<T>> call, String msg);
    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        Log.e("Callback-onResponse" , "success");
        // Falls into error handling unless all three checks hold; the nested checks below act only
        // when a body was actually parsed.
        if (!response.isSuccessful() || response.body() == null || response.body().getStatusCode()!=200){
            if (response.isSuccessful() && response.body() != null) {
                // A body status of 204 counts as a result. If reading the payload or the subclass
                // handler throws, response is called a second time with null.
                if (response.body().getStatusCode()!=204){
                    if (response.body().getStatusCode()!=401){
                        // For any body status other than 204 and 401, the message is parsed as a
                        // JSON object and its values are joined in key order with no separator, so
                        // {"email":"Taken.","password":"Short."} shows "Taken.Short.". A null
                        // message skips to the generic path below.
                        if (response.body().getMessage() != null) {
                            // The message is a JSON object whose values are joined into one text
                            try {
                                JSONObject object = new JSONObject(response.body().getMessage());
                                StringBuilder msg = new StringBuilder();
                                Iterator<String> iter = object.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    msg.append( object.getString(key) );
                                }
                                Toast.makeText(context,msg.toString(),Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Callback-onResponse" , "exception");
                            }
                            failure(call, "");
                            return;

                        }
                    }else {
                        // For 401 the message is shown raw, without JSON parsing; a null message
                        // falls through to the generic path.
                        if (response.body().getMessage() != null) {
                            Toast.makeText(context,response.body().getMessage(),Toast.LENGTH_LONG).show();
                            failure(call, "");
                            return;

                        }
                    }
                }else {
                    Log.e("Callback-onResponse" , "204");
                    try{
                        response(response.body().getResponse());
                    }catch (Exception e){
                        response(null);
                    }
                    return;
                }

            }
            // Reached on an HTTP error, a null body, or a null message. Only status 500 adds a
            // toast, since a successful response cannot carry code 500.
            if (response.code() == 500){
                Toast.makeText(context,"Internal Server Error",Toast.LENGTH_SHORT).show();
            }
            Log.e("Callback-onResponse" , " = ");
            failure(call, "");
        }
        else{
            response(response.body().getResponse());
            Log.e("Callback-onResponse" , "200");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        // Network errors and body parsing errors arrive here; String.valueOf keeps a null
        // throwable message from breaking the log call.
        Log.e("Callback-onFailure" , String.valueOf(t.getMessage()));
        failure(call, "");
    }
}
