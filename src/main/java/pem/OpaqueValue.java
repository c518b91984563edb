package pem;

/**
 * A PEM header entry. It holds no state, so all instances are equal.
 */
public final class OpaqueValue{

    @Override
    public final boolean equals(Object obj){
        if(!(obj instanceof OpaqueValue)){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(){
        // A constant hash keeps equal instances hashing alike, as equals requires.
        int code=32;
        return code;
    }
}
