package app.dao;

import java.util.List;

/**
 * Declares only the type argument List<? extends String> and adds no members.
 */
public final class StringListType extends ic.a_2<List<? extends String>> {
}
