/*
 * Carries raw certificate bytes for PemWriter, with headers set to an unmodifiable wrapper around
 * the shared empty list EMPTY.
 */
package pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PemCertificate implements PemEncodable{
    public static final List EMPTY=Collections.unmodifiableList(new ArrayList());
    public byte[] data;
    public List headers;

    public PemCertificate(byte[] data){
        headers=Collections.unmodifiableList(EMPTY);
        this.data=data;
    }
}
