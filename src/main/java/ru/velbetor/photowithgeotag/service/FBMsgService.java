/*
 * Fills gaps in an incoming RemoteMessage from its raw Bundle, and on a new token saves it to
 * shared preferences and uploads it. d assigns q or p only while each is still null, so values
 * already present are kept.
 */
package ru.velbetor.photowithgeotag.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import jb.NotificationParams;
import jb.RemoteMessage;

import q0.ArrayMap;

import app.ftp.PhotoUtils;

public class FBMsgService extends FirebaseMessagingService {
  @Override
  public void d(RemoteMessage aRemoteMsg)
  {
    //we try get notification in our format
    if (aRemoteMsg.q == null &&
        NotificationParams.l(aRemoteMsg.o))
    {
      aRemoteMsg.q = new RemoteMessage.Notification(new NotificationParams(aRemoteMsg.o), null);
    }

    if(aRemoteMsg.p == null)
    {
      aRemoteMsg.p = extractData(aRemoteMsg.o);
    }
  }

  private Map<String, String> extractData(Bundle aRaw)
  {
    // Only String values are copied; values of other types and the listed reserved keys are
    // dropped, and an empty bundle yields an empty map.
    Map<String, String> data = new ArrayMap<>();
    for (String key : aRaw.keySet()) {
      Object value = aRaw.get(key);
      if(value  instanceof  String  &&  !key.startsWith("google.") &&
         !key.startsWith("gcm.") &&  !key.equals("from") &&
         !key.equals("message_type") &&  !key.equals("collapse_key"))
      {
        // well-known keys are skipped
        data.put(key, (String)value);
      }
    }
    return data;
  }

  @Override
  public void e(String aToken)
  {
    SharedPreferences sharedpreferences = getSharedPreferences(PreferenceManager.b(this), Context.MODE_PRIVATE);
    // apply writes to disk in the background, so the token goes to the upload helper even if that
    // write hasn't finished yet.
    sharedpreferences.edit().putString("fcm_token", aToken).apply();
    PhotoUtils.uploadUserInfo(this, aToken);
  }
}
