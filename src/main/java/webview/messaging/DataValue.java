package webview.messaging;

import java.util.Objects;


/**
 * Data of a web message, either a String or an ArrayBuffer.
 */
public final class DataValue {
   /**
    * These codes also choose the name shown in getString's error. Any other code prints "Unknown".
    */
   private static final int TYPE_STRING = 0;
   private static final int TYPE_ARRAY_BUFFER = 1;

   public final String stringValue;
   public final int type;

   /**
    * Constructs a message with a type {@code String}.
    */
   public DataValue(String value) {
       this.stringValue = value;
       this.type = TYPE_STRING;
   }

   /**
    * Returns the message data as String; throws if the type is other than String.
    */
   public String getString() {
       int type = this.type;
       if (type != TYPE_STRING) {
           // For an ArrayBuffer value the message reads "Wrong data accessor type detected.
           // ArrayBuffer expected, but got String".
           throw new IllegalStateException("Wrong data accessor type detected. "
                   + (type != TYPE_STRING ? type != TYPE_ARRAY_BUFFER ? "Unknown" : "ArrayBuffer" : "String")
                   + " expected, but got " + "String");
       }
       return stringValue;
   }

   /**
    * Constructs a message with a type ArrayBuffer; the bytes themselves are not kept.
    */
   public DataValue(byte[] bytes) {
       // A null array throws NullPointerException even though the bytes are not stored.
       Objects.requireNonNull(bytes);
       this.stringValue = null;
       this.type = TYPE_ARRAY_BUFFER;
   }

}
