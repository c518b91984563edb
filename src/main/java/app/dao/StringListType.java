package app.dao;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Declares only the type argument List<String> and adds no members.
 */
public final class StringListType extends TypeToken<List<String>> {
}
