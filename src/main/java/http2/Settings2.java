package http2;

public final class Settings2 {
    public int presentMask;
    public final int[] values=new int[10];


    /**
     * Falls back to 65535 when setting 7 was never set.
     */
    public final int getInitialWindowSize(){
        // values[7] counts only when bit 7 of presentMask is set
        return (presentMask & 0x80) != 0 ? values[7] : 65535;
    }

    /**
     * Writes {@code value} to the setting {@code id}.
     * Moreover, setting {@code id} will be set to present.
     */
    public final Settings2 set(int id, int value){
        // Ids outside 0..9 are ignored, leaving the mask and values unchanged.
        if(id >= 0 && id < values.length){
            // presentMask records which ids of the settings have been set
            presentMask|=1 << id;

            // values[] is used to record content of each parameter
            values[id]=value;

        }
        // Returns this so calls can be chained.
        return this;
    }
}
