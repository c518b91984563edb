package androidx.databinding;

/**
 * The mapper that the data binding compiler generates for each app, which DataBindingUtil
 * creates: it merges the app's own mapper, com.fennotor.DataBinderMapperImpl (which adds the
 * base-adapters mapper as its dependency). The app's mapper is named by its package, not
 * referenced, so that it is loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.fennotor");
    }
}
