/*
 * Gson TypeToken subclass that keeps ArrayList<JsonObject> at runtime, so GetMessageListHandler
 * can read the message array as raw JSON objects.
 */
package com.garbetix.utlis;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GetMessageListTypeToken extends TypeToken<ArrayList<JsonObject>>
{
    final GetMessageListHandler listHandler;

    GetMessageListTypeToken(GetMessageListHandler listHandler) {
        this.listHandler = listHandler;
    }
}
