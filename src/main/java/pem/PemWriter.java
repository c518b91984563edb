/*
 * Writes a PemCertificate as a PEM block: a BEGIN CERTIFICATE line, header lines when the list is
 * non-empty, the Base64 body in lines of buf.length characters, and an END line. Output passes
 * through the BufferedWriter buffer, so callers flush or close the writer for it to reach the
 * underlying Writer.
 */
package pem;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import base64.Base642;

public final class PemWriter extends BufferedWriter{
    public char buf[];

    public PemWriter(Writer out){
        super(out);
        buf=new char[64];

        System.getProperty("line.separator");
    }

    public final void writeObject(PemEncodable obj){
        try{
            // Because of this cast, any PemEncodable other than PemCertificate fails with
            // ClassCastException.
            PemCertificate pemObj=(PemCertificate)obj;

            String type="CERTIFICATE";

            this.write("-----BEGIN "+type+"-----");
            this.newLine();

            List headers=pemObj.headers;

            if(!headers.isEmpty())
            {
                Iterator i=headers.iterator();

                while(i.hasNext())
                {
                    OpaqueValue hdr=(OpaqueValue)i.next();

                    this.write((String)null);
                    this.write(": ");
                    this.write((String)null);
                    this.newLine();
                }

                // A blank line separates the headers from the body.
                this.newLine();
            }

            byte[] data=pemObj.data;

            // Base64-encode the data and write it in lines of buf.length characters
            int length=(data.length+2)/3*4;
            // Initial capacity for padded Base64: 10 input bytes give (10+2)/3*4 = 16 characters.
            ByteArrayOutputStream stream=new ByteArrayOutputStream(length);
            try{
                Base642.encoder.encode(data,data.length,stream);
            }catch(IOException e){
                // Encoding failures are wrapped in an unchecked exception; IO errors from the
                // writer itself go through sneakyThrow below.
                throw new RuntimeException("exception encoding base64 string: "+e);
            }
            byte[] encBytes=stream.toByteArray();

            // Each pass copies up to 64 encoded bytes into buf; 100 encoded bytes give a line of
            // 64 and a final line of 36.
            for(int index=0;index < encBytes.length;index+=buf.length)
            {
                   int i=0;
                   for(;i != buf.length;i++)
                   {
                    if((index + i) >= encBytes.length)
                    {
                        break;
                    }
                    buf[i]=(char)encBytes[index + i];
                   }
                this.write(buf, 0, i);
                this.newLine();
            }

            this.write("-----END "+type+"-----");
            this.newLine();
        }catch(IOException e){
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
        throw (T)thrown;
    }
}
