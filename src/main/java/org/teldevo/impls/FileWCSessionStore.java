/*
 * Keeps State objects keyed by string id in a concurrent in-memory map and mirrors that map to a
 * JSON file. The constructor reads the whole file as UTF-8 and fills the map from Moshi's parse of
 * it, so the file must already exist. Reads (list, load) touch only the map. store and remove
 * change the map first and then rewrite the whole file through writeToFile.
 */
package org.teldevo.impls;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import util.Utils;

import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;


@Keep
public final class FileWCSessionStore implements WCSessionStore{

    private final File storageFile;
    private final JsonAdapter<Map<String, State>> adapter;
    /**
     * This map is the source for every read; as a ConcurrentHashMap it is read without a lock
     * while writeToFile holds the monitor.
     */
    private final Map<String, State> currentStates;

    public FileWCSessionStore(File storageFile, Moshi moshi) throws IOException{
        Intrinsics.checkNotNullParameter(storageFile,"storageFile");
        Intrinsics.checkNotNullParameter(moshi,"moshi");
        this.storageFile=storageFile;
        JsonAdapter<Map<String, State>> adapter=moshi.adapter(Types.newParameterizedType(Map.class,String.class,State.class));
        this.adapter=adapter;
        currentStates=new ConcurrentHashMap<>();
        Charset charset2= Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(charset2,"charset");
        // Opening throws an IOException if the file is missing or unreadable, so construction
        // fails instead of starting with an empty store.
        Reader reader=new InputStreamReader(new FileInputStream(storageFile),charset2);
        String contents;
        try{
            // read the whole file into a string
            StringWriter writer=new StringWriter();
            char[] buffer=new char[8192];
            while(true){
                int read=reader.read(buffer);
                if(read < 0){
                    break;
                }
                writer.write(buffer,0,read);
            }
            contents=writer.toString();
            Intrinsics.checkNotNullExpressionValue(contents,"buffer.toString()");
        }catch(Throwable th){
            // Closes the reader even when reading fails, then rethrows the original error.
            try{
                throw th;
            }finally{
                CloseableKt.closeFinally(reader,th);
            }
        }
        CloseableKt.closeFinally(reader,null);
        final class LoadStates extends Lambda implements Function0{
            LoadStates(){
                super(0);
            }

            @Override
            public final Object invoke(){
                try{
                    return (Map)FileWCSessionStore.this.adapter.fromJson(contents);
                }catch(IOException e){
                    throw sneakyThrow(e);
                }
            }
        }
        // Parsing runs inside a Lambda, so the checked IOException from fromJson leaves through
        // sneakyThrow.
        Map map=(Map)Utils.execute(new LoadStates());
        // A null parse result, such as from a file holding the JSON literal null, leaves the map
        // empty.
        if(map != null){
            this.currentStates.putAll(map);
        }
    }

    /**
     * Synchronized so two store or remove calls never write the file at once; each call serializes
     * the whole map and overwrites the file.
     */
    private final synchronized void writeToFile(){
        try{
            File file=this.storageFile;
            String json=this.adapter.toJson(this.currentStates);
            Charset charset2= Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(file,"<this>");
            Intrinsics.checkNotNullParameter(charset2,"charset");
            byte[] bytes= json.getBytes(charset2);
            Intrinsics.checkNotNullExpressionValue(bytes,"this as java.lang.String).getBytes(charset)");
            FileOutputStream outputStream=new FileOutputStream(file);
            try{
                outputStream.write(bytes);
            }catch(Throwable th){
                try{
                    throw th;
                }finally{
                    CloseableKt.closeFinally(outputStream,th);
                }
            }
            CloseableKt.closeFinally(outputStream,null);
        }catch(IOException e){
            throw sneakyThrow(e);
        }
    }

    @Override
    public List<State> list(){
        // Returns a copy of the values, so later store or remove calls do not change the returned
        // list.
        return CollectionsKt.toList(this.currentStates.values());
    }

    @Override
    public State load(String str){
        Intrinsics.checkNotNullParameter(str,"id");
        // Returns null when no state is stored under the id.
        return this.currentStates.get(str);
    }

    @Override
    public void remove(String str){
        Intrinsics.checkNotNullParameter(str,"id");
        this.currentStates.remove(str);
        // The file is rewritten even when the id was absent.
        writeToFile();
    }

    @Override
    public void store(String str, State state){
        Intrinsics.checkNotNullParameter(str,"id");
        Intrinsics.checkNotNullParameter(state,"state");
        this.currentStates.put(str,state);
        writeToFile();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw;
        // the return type lets callers write throw before the call so control flow ends there.
        throw (T)thrown;
    }
}
