/*
 * Converts between JSON strings and Currency values by their ISO 4217 code.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter  extends JsonValueAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
          String currencyCode = in.nextString();
          try{
            // A string that is not a supported code, such as "US", throws
            // IllegalArgumentException; the error is logged with the JSON path, and read yields
            // null instead of failing.
            return Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException e) {
            Logger3.reportError(StringConcat.concat("Failed parsing '", currencyCode, "' as Currency; at path "), in.getPreviousPath(), e);
            return null;
        }
     }
    @Override
    public final void write(JsonWriter out, Object value)
      throws IOException
    {
        // A EUR currency is written as the string "EUR".
        out.value(((Currency) value).getCurrencyCode());
    }
}
