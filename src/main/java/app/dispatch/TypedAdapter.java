/*
 * One class serves as many callback types, and the integer kind picked at construction decides
 * which branch each method runs. The apply method maps database sources, sinks, cursors and stored
 * records, and by default encodes a message to bytes. The readJson method parses entries, records,
 * thread reports or frames, and reuses KIND_19 to read each frame of a thread report. The
 * deviceType method reports the app's target SDK or the device form factor. The wrapResult and
 * unwrapResult methods turn values into completed tasks or pull values out of finished tasks. The
 * only state is the final kind, so instances can be shared freely.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.JsonReader;

import androidx.preference.Preference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import parsing.Reader;

import tasks.Task;
import tasks.Tasks;

public final class TypedAdapter implements functions.Mapper, Preference.SummaryProvider,
        store.EventStore.Handler, feed.Feed.Consumer, tasks.Wrapper,
        events.Listener.Callback, Reader.Callback,
        loading.Loader.Entry.Callback, tasks.Callback,
        transforms.Unwrapper, transforms.Transformer, transport.DeviceResolver {
    /**
     * Selects the branch in every method, and it cannot change after construction. Kinds that a
     * method's switch does not list run that method's code after the switch.
     */
    public final int kind;

    /**
     * Prebuilt instances, one per kind used; since they hold only kind, one instance per kind is
     * enough.
     */
    public static final TypedAdapter KIND_0 = new TypedAdapter(0);

    public static final TypedAdapter KIND_2 = new TypedAdapter(2);

    public static final TypedAdapter KIND_3 = new TypedAdapter(3);

    public static final TypedAdapter KIND_4 = new TypedAdapter(4);

    public static final TypedAdapter KIND_5 = new TypedAdapter(5);

    public static final TypedAdapter KIND_7 = new TypedAdapter(7);

    public static final TypedAdapter KIND_8 = new TypedAdapter(8);

    public static final TypedAdapter KIND_9 = new TypedAdapter(9);

    public static final TypedAdapter KIND_10 = new TypedAdapter(10);

    public static final TypedAdapter KIND_11 = new TypedAdapter(11);

    public static final TypedAdapter KIND_12 = new TypedAdapter(12);

    public static final TypedAdapter KIND_13 = new TypedAdapter(13);

    public static final TypedAdapter KIND_14 = new TypedAdapter(14);

    public static final TypedAdapter KIND_15 = new TypedAdapter(15);

    public static final TypedAdapter KIND_16 = new TypedAdapter(16);

    public static final TypedAdapter KIND_17 = new TypedAdapter(17);

    public static final TypedAdapter KIND_18 = new TypedAdapter(18);

    public static final TypedAdapter KIND_19 = new TypedAdapter(19);

    public static final TypedAdapter KIND_20 = new TypedAdapter(20);

    public static final TypedAdapter KIND_21 = new TypedAdapter(21);

    public static final TypedAdapter KIND_22 = new TypedAdapter(22);

    public static final TypedAdapter KIND_23 = new TypedAdapter(23);

    public static final TypedAdapter KIND_24 = new TypedAdapter(24);

    public static final TypedAdapter KIND_25 = new TypedAdapter(25);

    public static final TypedAdapter KIND_26 = new TypedAdapter(26);

    public static final TypedAdapter KIND_27 = new TypedAdapter(27);

    /**
     * Any int is accepted, and nothing checks whether a method has a branch for it.
     */
    public TypedAdapter(final int kind) {
        super();

        this.kind = kind;
    }

    @Override
    public final Object apply(final Object arg) {
        // Kinds with no case here, such as 4, drop through to the message-encoding path after the
        // switch.
        switch(kind) {
            case 0: {
                return ((db.Source) arg).snapshot();
            }

            case 1: {
                db.Source source = (db.Source) arg;

                return null;
            }

            case 2: {
                return ((db.Source) arg).getPath();
            }

            case 3: {
                return ((db.Sink) arg).execute();
            }

            case 5: {
                // The cast is unchecked, so an element that is not a StoredRecord fails only when
                // the loop reaches it.
                var records = (List<stored.StoredRecord>) arg;

                // The list is presized from sizeOrDefault, with 10 passed as the default.
                ArrayList<model.Record> list = new ArrayList<>(
                        collections.CollectionSizes.sizeOrDefault(records, 10));

                // Copies the seven record fields into a model.Record in the same order, first
                // through seventh.
                for (stored.StoredRecord record : records) {
                    list.add(new model.Record(record.first, record.second,
                            record.third, record.fourth, record.fifth,
                            record.sixth, record.seventh));
                }

                return list;
            }

            case 7: {
                SQLiteDatabase database = (SQLiteDatabase) arg;

                // The join keeps only transport contexts referenced by at least one event, and
                // distinct drops the duplicates produced when a context has several events;
                // RowAdapter.TRANSPORT_CONTEXTS turns the rows into the list.
                return (List) store.EventStore.withCursor(database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), RowAdapter.TRANSPORT_CONTEXTS);
            }

            case 8: {
                Throwable error = (Throwable) arg;

                // This kind never returns; it rethrows the timeout as a StorageException that
                // keeps the original error as its cause.
                throw new storage.StorageException("Timed out while trying to open db.",
                        error);
            }

            case 9: {
                // Checks whether the cursor has any rows without moving its position.
                return ((Cursor) arg).getCount() > 0;
            }

            case 10: {
                // Advances one row, so repeated calls walk the result and return false once it is
                // exhausted.
                return ((Cursor) arg).moveToNext();
            }

            case 11: {
                Cursor cursor = (Cursor) arg;

                // Reads column 0 of the next row, returning null when there is no row, so an empty
                // result is distinct from a stored 0.
                return cursor.moveToNext()
                        ? Long.valueOf(cursor.getLong(0))
                        : null;
            }

            case 23: {
                // Assumes the caller has already positioned the cursor on a row.
                return ((Cursor) arg).getLong(0);
            }

            case 24: {
                return ((Cursor) arg).getLong(0);
            }

            default: {
                break;
            }
        }

        // The argument must be a Message here, or the cast throws ClassCastException.
        messages.Message message = (messages.Message) arg;

        encoding.StreamEncoder encoder = proto.Protos.ENCODER;

        // Encoding goes into memory, and the bytes are taken once the encoder finishes or throws.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            encoder.encode(message, stream);
        }
        catch (IOException e) {
            // ignored; whatever was written so far is returned
        }

        return stream.toByteArray();
    }

    @Override
    public final Object readJson(final JsonReader reader) throws IOException {
        // Kind 16 reads an entry, 17 a record and 18 a thread report, and every other kind,
        // including 19, reads a single frame.
        switch (kind) {
            case 16: {
                return Reader.readEntry(reader);
            }

            case 17: {
                return Reader.readRecord(reader);
            }

            case 18: {
                var builder = new report.ThreadReport.Builder();

                // Keys may come in any order, unknown keys are skipped, and missing keys leave the
                // builder's field unset.
                reader.beginObject();

                while (reader.hasNext()) {
                    String key = reader.nextName();

                    switch (key) {
                        case "frames": {
                            // Each array element is parsed by KIND_19, which falls through to
                            // Reader.readFrame.
                            builder.frames = Reader.readArray(reader, KIND_19);

                            break;
                        }

                        case "name": {
                            String name = reader.nextString();

                            Objects.requireNonNull(name, "Null name");

                            builder.name = name;

                            break;
                        }

                        case "importance": {
                            builder.importance = reader.nextInt();

                            break;
                        }

                        default: {
                            reader.skipValue();

                            break;
                        }
                    }
                }

                reader.endObject();

                return builder.build();
            }

            default: {
                break;
            }
        }

        return Reader.readFrame(reader);
    }

    @Override
    public final void onEvent(final events.Event event) {
    }

    @Override
    public final String deviceType(final Object arg) {
        // For kind 12 the result is the app's target SDK as text, for example "33", or an empty
        // string when no application info is returned.
        switch(kind) {
            case 12: {
                var info = ((Context) arg).getApplicationInfo();

                return (info == null)
                        ? ""
                        : String.valueOf(info.targetSdkVersion);
            }

            default: {
                break;
            }
        }

        // Features are tested in a fixed order and the first match wins, so a device reporting
        // both television and watch yields "tv"; the result is empty when none match.
        Context context = (Context) arg;

        int sdk = Build.VERSION.SDK_INT;

        String type = "";

        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            type = "tv";
        }
        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            type = "watch";
        }
        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            type = "auto";
        }
        else if (sdk >= 26
                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            type = "embedded";
        }

        return type;
    }

    @Override
    public final Task wrapResult(final Object arg) {
        // Converts synchronously and hands back an already completed task holding the result.
        switch(kind) {
            case 14: {
                return Tasks.forResult(
                        conversion.Converter.convert((conversion.Input) arg));
            }

            default: {
                break;
            }
        }

        com.google.firebase.remoteconfig.internal.a_2.a_3 response =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) arg;

        return Tasks.forResult(null);
    }

    @Override
    public final Object unwrapResult(final Task result) throws Exception {
        switch(kind) {
            // Returns a new completed Task instead of a plain value: on success it holds the
            // outcome's value, and on failure it holds the same exception.
            case 21: {
                return (result.isSuccessful())
                        ? Tasks.forResult(((outcomes.Outcome) result.getResult()).value())
                        : Tasks.forException(
                                result.getException());
            }

            default: {
                break;
            }
        }

        String arg = null;

        Exception error = null;

        // On success the payload's text is returned; on failure a RecoverableException yields null
        // and any other exception is rethrown to the caller.
        if (result.isSuccessful()) {
            arg = ((payloads.Payload) result.getResult()).text;
        }
        else {
            error = result.getException();

            // only this kind of failure is turned into a null result
            if (!(error instanceof failures.RecoverableException)) {
                throw error;
            }
        }

        return arg;
    }

    @Override
    public final CharSequence provideSummary(final Preference pref) {
        // The same fixed text is returned for every preference, whatever its value.
        return "Version 2.0.4 (54)";
    }

    /**
     * The argument is only cast, so anything that is not a String throws ClassCastException and a
     * String has no effect.
     */
    @Override
    public final void accept(final Object arg) {
        String value = (String) arg;
    }
}
