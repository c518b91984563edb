// Reads the stand-ins' data files (stubs/backend-data, on the class path as /backend-data/, or
// from the folder that the system property fennotor.standin.data names). ${name} in a JSON file or
// a Remote Config value is filled from the system property name (the local REST stand-in's base URL).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInData {
    private static final Pattern PROPERTY = Pattern.compile("\\$\\{([^}]+)}");

    private StandInData() {
    }

    public static byte[] bytes(String name) {
        String folder = System.getProperty("fennotor.standin.data");
        try (InputStream in = folder != null ? new FileInputStream(new File(folder, name))
                : StandInData.class.getResourceAsStream("/backend-data/" + name)) {
            if (in == null) {
                throw new IllegalStateException("stand-in data file missing: " + name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file unreadable: " + name, e);
        }
    }

    public static String text(String name) {
        return new String(bytes(name), StandardCharsets.UTF_8);
    }

    public static JsonElement json(String name) {
        return JsonParser.parseString(expand(text(name)));
    }

    public static String expand(String value) {
        Matcher m = PROPERTY.matcher(value);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(System.getProperty(m.group(1), "")));
        }
        return m.appendTail(out).toString();
    }
}
