/*
 * Reads a UTF-8 file under a directory into one string; a missing file gives null. readLine drops
 * line breaks, so "a\nb" comes back as "ab".
 */
package app.util.text;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils {

    public static String readFileToString(String path, String filename) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            File file = new File(path, filename);
            if (!file.exists()) return null;
            br = new BufferedReader( new InputStreamReader( new FileInputStream( file ), "UTF-8" ) );
            String line;
            while( (line = br.readLine()) != null ) {
                sb.append( line );
            }
        } catch( IOException e ) {
        } finally {
            // Closing happens in finally so the stream is released even after a read error.
            try {
                if (br != null) br.close();
            } catch (Throwable t) {
            }
        }
        return sb.toString();
    }
}
