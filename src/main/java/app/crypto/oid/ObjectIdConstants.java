/*
 * Holds the SHA-1 object identifier as an interface constant. Initializing the interface runs both
 * factory methods in field order; each builds further identifiers and discards them, so only
 * sha1Oid holds an identifier, and extraOidsCreated is always true.
 */
package app.crypto.oid;

import asn1.ObjectId;

public interface ObjectIdConstants {
   ObjectId sha1Oid = createSha1Oid();

    // Creates the other identifiers of the arc as well; only the SHA-1 one is kept.
    static ObjectId createSha1Oid() {
        new ObjectId("1.3.14.3.2.2");
        new ObjectId("1.3.14.3.2.3");
        new ObjectId("1.3.14.3.2.4");
        new ObjectId("1.3.14.3.2.6");
        new ObjectId("1.3.14.3.2.7");
        new ObjectId("1.3.14.3.2.8");
        new ObjectId("1.3.14.3.2.9");
        new ObjectId("1.3.14.3.2.17");
        return new ObjectId("1.3.14.3.2.26");
    }

    boolean extraOidsCreated = createExtraOids();

    static boolean createExtraOids() {
        new ObjectId("1.3.14.3.2.27");
        new ObjectId("1.3.14.3.2.29");
        new ObjectId("1.3.14.7.2.1.1");
        return true;
    }
}
