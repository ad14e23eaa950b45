/*
 * Gson TypeToken subclass that keeps ArrayList<JsonObject> at runtime, so PostMessageListHandler
 * can read the message array as raw objects.
 */
package com.garbetix.utlis;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PostMessageListTypeToken extends TypeToken<ArrayList<JsonObject>>
{
    final PostMessageListHandler listHandler;

    PostMessageListTypeToken(PostMessageListHandler listHandler) {
        this.listHandler = listHandler;
    }
}
