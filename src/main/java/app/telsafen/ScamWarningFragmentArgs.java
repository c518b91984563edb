/*
 * Builds a holder for two required string arguments, webUrl and reason, from a Bundle and exposes
 * them through typed getters. fromBundle checks each key in turn and throws
 * IllegalArgumentException if it is missing or maps to null. An instance it returns therefore
 * always holds both values, and equals and hashCode compare those stored values.
 */
package app.telsafen;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ScamWarningFragmentArgs
{
  /**
   * Keyed by argument name; an instance made with the plain constructor starts empty, so its
   * getters return null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScamWarningFragmentArgs fromBundle(@NonNull Bundle bundle)
  {
    ScamWarningFragmentArgs __result = new ScamWarningFragmentArgs();
    // Sets the class loader before any value is read from the bundle.
    bundle.setClassLoader(ScamWarningFragmentArgs.class.getClassLoader());
    // A key that is present but maps to null also fails, with its own message.
    if(bundle.containsKey("webUrl"))
    {
String webUrl;
      webUrl = bundle.getString("webUrl");
      if(webUrl == null)
      {
        throw new IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webUrl", webUrl);
    }
    else
    {
      throw new IllegalArgumentException("Required argument \"webUrl\" is missing and does not have an android:defaultValue");
    }
    if(bundle.containsKey("reason"))
    {
String reason;
      reason = bundle.getString("reason");
      if(reason == null)
      {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reason", reason);
    }
    else
    {
      throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public final String getWebUrl()
  {
    return (String)arguments.get("webUrl");
  }

  @NonNull
  public final String getReason()
  {
    return (String)arguments.get("reason");
  }

  @Override
  public final boolean equals(Object object)
  {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScamWarningFragmentArgs that = (ScamWarningFragmentArgs) object;
    // A key present on only one side makes the two objects unequal before any values are compared.
    if (arguments.containsKey("webUrl") != that.arguments.containsKey("webUrl")) {
      return false;
    }
    if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
      return false;
    }
    if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
      return false;
    }
    if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // Example: hash codes 7 for webUrl and 3 for reason give 31 * (31 + 7) + 3 = 1181.
    int result = 31 + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
    result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString()
  {
    return new StringBuilder("TelsaFenWarningDialogFragmentArgs{webUrl=").append(getWebUrl()).append(", reason=").append(getReason())
        .append("}").toString();
  }
}
