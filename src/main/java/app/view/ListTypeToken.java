package app.view;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for a list of arbitrary objects
public final class ListTypeToken extends TypeToken<List<Object>> {
}
