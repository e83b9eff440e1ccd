/*
 * Loads a Bundle through its owner off whatever thread runs it, then delivers the result to the
 * owner's handler as a message with what set to 0 and the Bundle as obj. The caller supplies the
 * key and parameter map at construction, and run passes them to loadBundle unchanged.
 */
package com.unionpay.final_.do_.char_.click;

import android.os.Bundle;

import java.util.HashMap;

final class BundleTask implements Runnable
{
  final HistoryMessageHandler owner;
  final String key;
  final HashMap params;

  BundleTask(HistoryMessageHandler paramHistoryMessageHandler, String paramString, HashMap paramHashMap)
  {
    this.owner = paramHistoryMessageHandler;
    this.key = paramString;
    this.params = paramHashMap;
  }

  @Override
  public final void run()
  {
    String str = this.key;
    HashMap localHashMap = this.params;
    HashMap<String, String> localCache = this.owner.state.cache;
    Bundle localBundle = this.owner.loadBundle(str, localHashMap);
    // obtainMessage is used so the message comes from the handler's pool, and sendMessage queues
    // it on that handler's thread.
    this.owner.handler.sendMessage(this.owner.handler.obtainMessage(0, localBundle));
  }
}
